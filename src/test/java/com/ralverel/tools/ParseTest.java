package com.ralverel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralverel.tools.config.AppConfig;

import java.io.File;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParseTest {

    @BeforeClass
    public static void server() throws Exception {
        Web.start();
    }

    static MainActivity start() {
        // a device grants INTERNET from the manifest; the user allows storage when the app asks at start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // and has room on its storage, which Aria checks before a download
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Dialog parseInLinkBox(MainActivity activity, String text) {
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) activity.findViewById(R.id.edittext1)).setText(text);
        activity.findViewById(R.id.cardview1).performClick();
        Web.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.down_video) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void linkBoxVideoShowsSheetWithCopyViewAndDownloads() {
        MainActivity activity = start();
        Dialog sheet = parseInLinkBox(activity, "看看这个 https://v.douyin.com/abc123/ 复制此链接");
        assertEquals("一起去看海", ((TextView) sheet.findViewById(R.id.text)).getText().toString());
        assertEquals("https://v.douyin.com/media/abc123.png", ((TextView) sheet.findViewById(R.id.cover)).getText().toString());

        sheet.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一起去看海", cm.getPrimaryClip().getItemAt(0).getText().toString());

        sheet.findViewById(R.id.coverLayout).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("https://v.douyin.com/media/abc123.png", photo.getStringExtra("url"));
        Robolectric.buildActivity(PhotoActivity.class, photo).setup();

        sheet.findViewById(R.id.videoLayout).performClick();
        Intent brower = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://v.douyin.com/media/abc123.mp4", brower.getStringExtra("url"));
        BrowerActivity page = Robolectric.buildActivity(BrowerActivity.class, brower).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.linear)).getChildAt(0);
        assertEquals("https://v.douyin.com/media/abc123.mp4", shadowOf(web).getLastLoadedUrl());

        sheet.findViewById(R.id.down_video).performClick();
        Web.until(() -> mp4s().length == 1 && mp4s()[0].length() == 4096);
        activity.findViewById(R.id.close).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.edittext1)).getText().toString());
    }

    private static File[] mp4s() {
        File[] files = new File(AppConfig.saved_path_video).listFiles((dir, name) -> name.endsWith(".mp4"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void linkBoxPictureSetOpensTuji() {
        MainActivity activity = start();
        ((EditText) activity.findViewById(R.id.edittext1)).setText("https://v.douyin.com/pics789/");
        activity.findViewById(R.id.cardview1).performClick();
        Web.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent tuji = shadowOf(activity).getNextStartedActivity();
        assertEquals(TujiActivity.class.getName(), tuji.getComponent().getClassName());
        assertEquals(Arrays.asList("https://v.douyin.com/media/pics789-1.png", "https://v.douyin.com/media/pics789-2.png",
                "https://v.douyin.com/media/pics789-3.png"), tuji.getStringArrayListExtra("imgs"));
        assertEquals("旅行照片合集", tuji.getStringExtra("text"));
    }

    @Test
    public void emptyBoxAndPageWithNothingGiveToasts() {
        MainActivity activity = start();
        activity.findViewById(R.id.cardview1).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edittext1)).setText("https://v.douyin.com/blank00/");
        activity.findViewById(R.id.cardview1).performClick();
        Web.until(() -> "解析失败，建议重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!com.ralverel.tools.utils.Utils.loadDialog.isShowing());
    }
}
