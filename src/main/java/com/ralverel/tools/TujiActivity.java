package com.ralverel.tools;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ralverel.tools.adapter.WallpaperTwoAdapter;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityTujiBinding;
import com.ralverel.tools.databinding.DialogTjBinding;
import com.ralverel.tools.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A parsed picture set: the "text" extra with a copy button and the "imgs" extra's pictures, each
 * downloadable, or all at once with the fab.
 */
public class TujiActivity extends AppCompatActivity {
    private ActivityTujiBinding binding;
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTujiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.toolbar(this, binding.toolBar, "图集");

        String text = getIntent().getStringExtra("text");
        binding.text.setText(text);
        binding.copy.setOnClickListener(v -> Utils.copy(this, text));
        for (String img : getIntent().getStringArrayListExtra("imgs")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("img", img);
            listmap.add(map);
        }
        WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(this, listmap);
        adapter.setmOnItemClickListener((view, position) -> showPicture(text, String.valueOf(listmap.get(position).get("img"))));
        binding.recyclerView.setAdapter(adapter);
        binding.fab.setOnClickListener(v -> {
            downloadFrom(0);
            FancyToast.makeText(this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
        });
    }

    private void showPicture(String text, String img) {
        DialogTjBinding sheet = DialogTjBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = Utils.sheet(this, sheet.getRoot());
        sheet.text.setText(text);
        sheet.cover.setText(img);
        sheet.copy.setOnClickListener(v -> Utils.copy(this, text));
        sheet.downImg.setOnClickListener(v -> {
            dialog.dismiss();
            download(img);
            FancyToast.makeText(this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
        });
    }

    /**
     * Aria starts each task on a thread of its own and, when more start at once than it runs
     * together, stops one that has just started; so the pictures of the set are handed over one
     * after another, each once the last one has ended.
     */
    private void downloadFrom(int index) {
        if (index == listmap.size()) {
            return;
        }
        long id = download(String.valueOf(listmap.get(index).get("img")));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                DownloadEntity entity = Aria.download(TujiActivity.this).getDownloadEntity(id);
                int state = entity == null ? IEntity.STATE_OTHER : entity.getState();
                if (state == IEntity.STATE_WAIT || state == IEntity.STATE_PRE
                        || state == IEntity.STATE_POST_PRE || state == IEntity.STATE_RUNNING) {
                    handler.postDelayed(this, 100);
                } else {
                    downloadFrom(index + 1);
                }
            }
        });
    }

    /** Named by the time and the link, so the pictures of one set saved at once do not collide. */
    private long download(String img) {
        return Aria.download(this).load(img)
                .setFilePath(AppConfig.saved_path_image + System.currentTimeMillis() + "_" + Math.abs(img.hashCode()) + ".png")
                .create();
    }
}
