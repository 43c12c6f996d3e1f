/*
 * Drives the downloader cards on the home screens end to end against the shared test server that
 * Web.start brings up, checking the bytes each flow leaves on disk. The helpers are used in a
 * fixed order: sheet submits a link through a card's bottom sheet, served fetches what the server
 * returns for an address, and saved or holds compares those bytes with the files in the app's save
 * folders until they match. The last test also goes through the download manager screen, reading
 * each task row's button label to follow pause, resume and finish.
 */
package com.ralverel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Runs once per class, before any test, so every test's network calls reach the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        Web.start();
    }

    /** Taps a Home1 card, types into its sheet and taps the sheet's second button. */
    static void sheet(MainActivity activity, int card, String text) {
        // Opening the card must come first, because ShadowDialog.getLatestDialog returns the sheet
        // that this click just showed.
        activity.findViewById(card).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.textInputEditText)).setText(text);
        sheet.findViewById(R.id.button2).performClick();
    }

    /**
     * Fetches through the same URL stack the app uses, so the expected bytes are whatever the
     * server gives for that address, not a fixed copy.
     */
    static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /**
     * The length check comes before the read, so a file that is still growing fails fast without
     * being read.
     */
    static boolean holds(File file, byte[] expected) {
        try {
            return file.length() == expected.length && Arrays.equals(expected, Files.readAllBytes(file.toPath()));
        } catch (Exception e) {
            // A file that vanishes or cannot be read mid-download counts as not matching, so the
            // wait keeps going instead of failing the test.
            return false;
        }
    }

    /** Waits until a file in the folder holds exactly these bytes. */
    static void saved(String folder, byte[] expected) {
        Web.until(() -> {
            // listFiles gives null when the folder does not exist yet; that case counts as not
            // saved.
            File[] files = new File(folder).listFiles();
            return files != null && Arrays.stream(files).anyMatch(f -> holds(f, expected));
        });
    }

    @Test
    public void lanzouSavesTheFileUnderItsLastNamePart() throws Exception {
        MainActivity activity = Web.main();
        sheet(activity, R.id.lzy, "https://wwi.lanzoui.com/iFolder02");
        // The expected address is built from the link's hashCode in hex, the same key the server
        // uses for this link, with a size query for the body length.
        byte[] file = served("https://apis.jxcxin.cn/files/" + Integer.toHexString("https://wwi.lanzoui.com/iFolder02".hashCode()) + "?size=8192");
        File apk = new File(AppConfig.saved_path_lanzou, "tools-1.2.apk");
        // Only the file named tools-1.2.apk counts, not just any file in the folder.
        Web.until(() -> holds(apk, file));
    }

    @Test
    public void unknownLinkClosesLoadingAndSavesNothing() throws Exception {
        MainActivity activity = Web.main();
        // Entry counts taken before the links are submitted; equal counts afterwards show that
        // nothing new was written.
        int lanzou = new File(AppConfig.saved_path_lanzou).list().length;
        int images = new File(AppConfig.saved_path_image).list().length;
        sheet(activity, R.id.lzy, "https://wwi.lanzoui.com/nothing");
        // Waiting for the loading dialog to close shows that the link lookup ended before the next
        // card is used.
        Web.until(() -> !Utils.loadDialog.isShowing());
        sheet(activity, R.id.bzfm, "BV0000000000");
        Web.until(() -> !Utils.loadDialog.isShowing());
        // Gives any late write half a second to land before the folders are counted again.
        Thread.sleep(500);
        assertEquals(lanzou, new File(AppConfig.saved_path_lanzou).list().length);
        assertEquals(images, new File(AppConfig.saved_path_image).list().length);
        // An empty link is refused straight away with the empty-input toast, so no wait is needed
        // before the assert.
        sheet(activity, R.id.qmkg, "");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bilibiliCoverAndKgeSongAreSaved() throws Exception {
        MainActivity activity = Web.main();
        // The cover is looked up by the video's BV id used as the image name.
        byte[] cover = served("http://i0.hdslb.com/bfs/archive/BV1xx411c7mD.jpg");
        sheet(activity, R.id.bzfm, "BV1xx411c7mD");
        saved(AppConfig.saved_path_image, cover);
        sheet(activity, R.id.qmkg, "https://kg.qq.com/node/play?s=song02");
        // The audio is expected under the link's hex hashCode with an .m4a name and a 16384-byte
        // size query.
        saved(AppConfig.saved_path_audio, served("https://apis.jxcxin.cn/files/" + Integer.toHexString("https://kg.qq.com/node/play?s=song02".hashCode()) + ".m4a?size=16384"));
    }

    @Test
    public void m3u8SegmentsAreMergedIntoOneVideo() throws Exception {
        MainActivity activity = Web.main();
        sheet(activity, R.id.m3u8, "https://v.douyin.com/hls/demo/index.m3u8");
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (int i = 0; i < 3; i++) {
            // Segments 0, 1 and 2 are joined in order, so the merged video must equal their bytes
            // end to end in that order.
            all.write(served("https://v.douyin.com/hls/demo/720/" + i + ".ts"));
        }
        saved(AppConfig.saved_path_m3u8, all.toByteArray());

        // an address with its port, and a folder whose name is also part of the host
        sheet(activity, R.id.m3u8, "https://v.douyin.com:443/hls/douyin/index.m3u8");
        // Clears the first video's bytes so the second expectation holds only the douyin folder's
        // segments.
        all.reset();
        for (int i = 0; i < 3; i++) {
            all.write(served("https://v.douyin.com/hls/douyin/720/" + i + ".ts"));
        }
        saved(AppConfig.saved_path_m3u8, all.toByteArray());
    }

    /**
     * Looks only at rows the RecyclerView has laid out as children; a row scrolled out of view or
     * not yet bound gives null.
     */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText())) {
                return list.getChildAt(i);
            }
        }
        // Null lets callers poll for a row that has not appeared yet.
        return null;
    }

    static String button(RecyclerView list, String name) {
        View row = row(list, name);
        // A missing row gives null, so a polled comparison such as "暂停".equals(...) stays false
        // instead of throwing.
        return row == null ? null : ((TextView) row.findViewById(R.id.bt)).getText().toString();
    }

    @Test
    public void downloadManagerStopsResumesAndClearsTasks() throws Exception {
        MainActivity activity = Web.main();
        // a fresh install: no tasks of the other tests in the list
        Aria.download(activity).removeAllTask(true);
        // The task list may come back as null or as empty once cleared; either counts as clear.
        Web.until(() -> Aria.download(activity).getTotalTaskList() == null || Aria.download(activity).getTotalTaskList().isEmpty());
        sheet(activity, R.id.lzy, "https://wwi.lanzoui.com/iLarge03");
        ((ViewGroup) activity.findViewById(R.id.bottomNavigationView)).getChildAt(1).performClick();
        Web.until(() -> activity.findViewById(R.id.xzgl) != null && activity.findViewById(R.id.xzgl).isShown());
        activity.findViewById(R.id.xzgl).performClick();
        // Robolectric only records the started intent, so DownloadActivity is built here from that
        // intent and set up by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        RecyclerView list = downloads.findViewById(R.id.recyclerView);
        // The pause label on the row shows the task is running; one click on the row's button
        // pauses it.
        Web.until(() -> "暂停".equals(button(list, "大文件.zip")));
        row(list, "大文件.zip").findViewById(R.id.bt).performClick();
        Web.until(() -> "继续".equals(button(list, "大文件.zip")));
        File file = new File(AppConfig.saved_path_lanzou, "大文件.zip");
        // 1048576 bytes is 1024 × 1024, the full size of this file, so a shorter file shows the
        // pause stopped it partway.
        assertFalse(file.length() == 1048576);
        row(list, "大文件.zip").findViewById(R.id.bt).performClick();
        // The second click resumes, and the finished label plus the full 1048576-byte length show
        // it went on to the end.
        Web.until(() -> "完成".equals(button(list, "大文件.zip")));
        assertEquals(1048576, file.length());

        // The menu item is matched by its title, so the fake item carries only that title.
        downloads.onOptionsItemSelected(new RoboMenuItem().setTitle("清空任务列表"));
        // The adapter is emptied at once, while the downloader's own task list is only polled
        // until it is clear.
        assertEquals(0, list.getAdapter().getItemCount());
        Web.until(() -> Aria.download(downloads).getTotalTaskList() == null || Aria.download(downloads).getTotalTaskList().isEmpty());
    }
}
