// Stand-in for LrcView (no registry here serves it): parses LRC text and shows the line for a time.
package me.wcy.lrcview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends AppCompatTextView {
    private static final Pattern LINE = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?)\\](.*)");
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadLrc(String lrc) {
        times.clear();
        lines.clear();
        for (String row : lrc.split("\n")) {
            Matcher m = LINE.matcher(row.trim());
            if (m.matches()) {
                times.add(Long.parseLong(m.group(1)) * 60000 + (long) (Double.parseDouble(m.group(2)) * 1000));
                lines.add(m.group(3).trim());
            }
        }
        updateTime(0);
    }

    /** Shows the last line whose time is at or before the given milliseconds. */
    public void updateTime(long time) {
        String current = "";
        for (int i = 0; i < times.size() && times.get(i) <= time; i++) {
            current = lines.get(i);
        }
        setText(current);
    }
}
