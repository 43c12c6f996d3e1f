/*
 * Drives the app's link-parsing flows end to end under Robolectric. Text goes into the main
 * screen's link box or a tool sheet, and the tests check what comes back: the result sheet,
 * started activities, toasts, the clipboard and saved files. Web.start runs once for the class,
 * and each test takes its main activity from Web.main. Anything asynchronous is awaited by handing
 * Web.until the condition that must become true. The last two tests call the script parser
 * directly: one against a throwaway local HTTP server that echoes two request headers, one by
 * launching the parser library's demo activity and capturing standard output.
 */
package com.ralverel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvevan.yfoo.videoparser.ParseImpl;
import com.calvevan.yfoo.videoparser.Parser;
import com.ralverel.tools.config.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParseTest {

    /**
     * Runs once before the first test of the class, so every test here shares whatever Web.start
     * sets up.
     */
    @BeforeClass
    public static void server() throws Exception {
        Web.start();
    }

    private static Dialog parseInLinkBox(MainActivity activity, String text) {
        // Captured before the click so the wait can tell a newly shown dialog from one that was
        // already there.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) activity.findViewById(R.id.edittext1)).setText(text);
        activity.findViewById(R.id.cardview1).performClick();
        // Requiring the download-video view as well means a new dialog without that button does
        // not end the wait; only the result sheet does.
        Web.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.down_video) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void linkBoxVideoShowsSheetWithCopyViewAndDownloads() {
        MainActivity activity = Web.main();
        // The link sits inside surrounding share text, so this also checks that the URL is picked
        // out of pasted words before parsing.
        Dialog sheet = parseInLinkBox(activity, "看看这个 https://v.douyin.com/abc123/ 复制此链接");
        assertEquals("一起去看海", ((TextView) sheet.findViewById(R.id.text)).getText().toString());
        assertEquals("https://v.douyin.com/media/abc123.png", ((TextView) sheet.findViewById(R.id.cover)).getText().toString());

        // The copy button must put the sheet's title text, not the link, on the clipboard.
        sheet.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一起去看海", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // The cover row starts PhotoActivity with the cover URL as "url"; building that activity
        // from the same intent checks it sets up with it.
        sheet.findViewById(R.id.coverLayout).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("https://v.douyin.com/media/abc123.png", photo.getStringExtra("url"));
        Robolectric.buildActivity(PhotoActivity.class, photo).setup();

        sheet.findViewById(R.id.videoLayout).performClick();
        // The video row starts a page that receives the mp4 URL; child 0 of its linear layout is
        // the WebView that must have loaded it.
        Intent brower = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://v.douyin.com/media/abc123.mp4", brower.getStringExtra("url"));
        BrowerActivity page = Robolectric.buildActivity(BrowerActivity.class, brower).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.linear)).getChildAt(0);
        assertEquals("https://v.douyin.com/media/abc123.mp4", shadowOf(web).getLastLoadedUrl());

        sheet.findViewById(R.id.down_video).performClick();
        // The wait ends only when exactly one .mp4 exists and has reached 4096 bytes, so a partly
        // written file does not end it early; it also needs the video folder to hold no other .mp4
        // files.
        Web.until(() -> mp4s().length == 1 && mp4s()[0].length() == 4096);
        activity.findViewById(R.id.close).performClick();
        // Closing must empty the link box.
        assertEquals("", ((EditText) activity.findViewById(R.id.edittext1)).getText().toString());
    }

    private static File[] mp4s() {
        // listFiles returns null when the folder is missing or unreadable; the empty array lets
        // the wait's length check read zero instead of throwing.
        File[] files = new File(AppConfig.saved_path_video).listFiles((dir, name) -> name.endsWith(".mp4"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void linkBoxPictureSetOpensTuji() {
        MainActivity activity = Web.main();
        ((EditText) activity.findViewById(R.id.edittext1)).setText("https://v.douyin.com/pics789/");
        activity.findViewById(R.id.cardview1).performClick();
        // Peek rather than get, so the wait leaves the intent in place for the next line to take.
        Web.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent tuji = shadowOf(activity).getNextStartedActivity();
        assertEquals(TujiActivity.class.getName(), tuji.getComponent().getClassName());
        assertEquals(Arrays.asList("https://v.douyin.com/media/pics789-1.png", "https://v.douyin.com/media/pics789-2.png",
                "https://v.douyin.com/media/pics789-3.png"), tuji.getStringArrayListExtra("imgs"));
        assertEquals("旅行照片合集", tuji.getStringExtra("text"));
    }

    @Test
    public void emptyBoxAndPageWithNothingGiveToasts() {
        MainActivity activity = Web.main();
        activity.findViewById(R.id.cardview1).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edittext1)).setText("https://v.douyin.com/blank00/");
        activity.findViewById(R.id.cardview1).performClick();
        Web.until(() -> "解析失败，建议重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!com.ralverel.tools.utils.Utils.loadDialog.isShowing());
    }

    @Test
    public void videoOnlySheetRejectsPictureSet() {
        MainActivity activity = Web.main();
        DownloadTest.sheet(activity, R.id.gwpt, "https://v.douyin.com/pics789/");
        Web.until(() -> "解析失败，建议重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pictureSetSheetOpensTujiWhoseFabDownloadsAll() {
        MainActivity activity = Web.main();
        DownloadTest.sheet(activity, R.id.tjxz, "https://v.douyin.com/pics789/");
        Web.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        TujiActivity tuji = Robolectric.buildActivity(TujiActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("旅行照片合集", ((TextView) tuji.findViewById(R.id.text)).getText().toString());
        // Only names of the form digits_digits.png count, and the count is taken before the click,
        // so the wait looks for exactly three new files whatever earlier tests left.
        java.io.FilenameFilter pictures = (dir, name) -> name.matches("\\d+_\\d+\\.png");
        int before = new File(AppConfig.saved_path_image).list(pictures).length;
        // Aria logs that it starts a new task after it has counted the running ones: pausing there
        // lets the set's starts overlap, as on a busy device
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                try {
                    Thread.sleep(line.contains("开始新任务") ? 2000 : 0);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        };
        try {
            tuji.findViewById(R.id.fab).performClick();
            Web.until(() -> new File(AppConfig.saved_path_image).list(pictures).length == before + 3);
        } finally {
            // Cleared in finally so a failed wait still detaches the slow stream from later tests.
            ShadowLog.stream = null;
        }
    }

    @Test
    public void homepageSheetOpensZhuYeAndPullingAppendsNextPage() {
        MainActivity activity = Web.main();
        DownloadTest.sheet(activity, R.id.zzzy, "https://v.kuaishou.com/user/traveler/");
        Web.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ZhuYeActivity zhuye = Robolectric.buildActivity(ZhuYeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = zhuye.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) zhuye.findViewById(R.id.srl)).autoLoadMore();
        Web.until(() -> list.getAdapter().getItemCount() == 6);

        // The appended rows get view holders only after a layout pass, hence the wait before
        // tapping.
        Web.until(() -> list.findViewHolderForAdapterPosition(4) != null);
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.cardview1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("旅行者的主页 第2页 作品2", ((TextView) sheet.findViewById(R.id.text)).getText().toString());
        sheet.findViewById(R.id.preview).performClick();
        assertEquals("https://v.kuaishou.com/media/traveler-2-2.mp4", shadowOf(zhuye).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void scriptRequestHeadersKeepColonsAndEmptyValues() throws Exception {
        HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestHeaders().getFirst("Referer") + "|" + exchange.getRequestHeaders().getFirst("X-Empty")).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        echo.start();
        // A one-element array lets the anonymous listener hand the reason back to the test method.
        String[] reply = new String[1];
        try {
            Parser parser = new Parser(RuntimeEnvironment.getApplication(), "function startAll(url) {"
                    + " call.parseError(url, String(api.httpGet({url: url, header: ['Referer: https://v.kuaishou.com/hqxmAT', 'X-Empty:']}))); }");
            parser.setParseListener(new ParseImpl() {
                @Override
                public void parseError(String url, String reason) {
                    reply[0] = reason;
                }
            });
            // The assertion below follows with no wait, so this relies on parseError having run
            // before parse returns.
            parser.parse("http://127.0.0.1:" + echo.getAddress().getPort() + "/");
        } finally {
            echo.stop(0);
        }
        assertEquals("https://v.kuaishou.com/hqxmAT|", reply[0]);
        // the parser leaves no script context bound to the UI thread
        assertNull(org.mozilla.javascript.Context.getCurrentContext());
    }

    @Test
    public void parserDemoPrintsItsLinksResult() {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        // Autoflush makes each println reach the byte buffer at once; the real stream is restored
        // in finally even if the wait fails.
        System.setOut(new java.io.PrintStream(printed, true));
        try {
            Robolectric.buildActivity(com.calvevan.yfoo.videoparser.MainActivity.class).setup();
            Web.until(() -> printed.toString().contains("解析完毕"));
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("开始解析"));
        assertTrue(printed.toString().contains("https://v.kuaishou.com/media/hqxmAT.mp4"));
    }
}
