/*
 * Exercises the resource sniffing screen opened from the main screen's zyxt card. One test feeds
 * the WebView's client the callbacks a page load would produce and checks how the resources land
 * in the sheet's tabs and what each item's buttons do. The other covers the address bar: typed and
 * long-press addresses, close, and the home button. Dialog, list and navigation steps use helpers
 * from WallpaperAvatarTest.
 */
package com.ralverel.tools;

import static com.ralverel.tools.WallpaperAvatarTest.button;
import static com.ralverel.tools.WallpaperAvatarTest.count;
import static com.ralverel.tools.WallpaperAvatarTest.next;
import static com.ralverel.tools.WallpaperAvatarTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralverel.tools.config.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SniffingTest {
    /**
     * No trailing slash: the screen loads SITE itself, while the page callback below reports SITE
     * + "/".
     */
    static final String SITE = "https://www.sogou.com";

    @BeforeClass
    public static void server() throws Exception {
        Web.start();
    }

    @Test
    public void resourcesTheClientSeesAreSortedIntoTabsOnceEachThenViewedDownloadedCopied() throws Exception {
        MainActivity main = Web.main();
        main.findViewById(R.id.zyxt).performClick();
        SniffingActivity activity = next(main, SniffingActivity.class);
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.linear)).getChildAt(0);
        assertEquals(SITE, shadowOf(webView).getLastLoadedUrl());
        EditText url = activity.findViewById(R.id.url);
        assertEquals(SITE, url.getText().toString());

        // What a WebView hands its client while loading the page.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Page start is reported before any resource, and the address bar must follow the reported
        // URL.
        client.onPageStarted(webView, SITE + "/", null);
        // Eight loads with two repeats: logo.png and intro.mp4 come twice but must be listed once.
        // That leaves 1 image, 1 audio, 1 video, and "/", the CSS and the script as 3 others.
        for (String path : new String[]{"/", "/css/index.css", "/js/index.js", "/images/logo.png", "/media/welcome.mp3",
                "/media/intro.mp4", "/images/logo.png", "/media/intro.mp4"}) {
            client.onLoadResource(webView, SITE + path);
        }
        assertEquals(SITE + "/", url.getText().toString());

        ((ViewGroup) activity.findViewById(R.id.bottomNavigationView)).getChildAt(3).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TabLayout tabs = sheet.findViewById(R.id.tabLayout);
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        String[] titles = {"图片(1)", "音频(1)", "视频(1)", "其它(3)"};
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            // Each tab title carries its count, and the list shows only the selected tab's items.
            assertEquals(i == 3 ? 3 : 1, count(list));
        }

        tabs.getTabAt(2).select();
        // Tapping an item opens a dialog whose button1 views, button2 downloads and button3 copies
        // the URL; a video is viewed in BrowerActivity.
        tap(list, 0, R.id.cardview);
        button(R.id.button1);
        // Peek for the class, then get for the URL, since both asserts read the same started
        // intent.
        assertEquals(BrowerActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(SITE + "/media/intro.mp4", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        tabs.getTabAt(0).select();
        tap(list, 0, R.id.cardview);
        button(R.id.button1);
        assertEquals(SITE + "/images/logo.png", next(activity, PhotoActivity.class).getIntent().getStringExtra("url"));

        tabs.getTabAt(1).select();
        tap(list, 0, R.id.cardview);
        button(R.id.button2);
        assertEquals("已添加至下载列表", ShadowToast.getTextOfLatestToast());
        // WallpaperAvatarTest.saved is handed the audio folder and the URL the download came from.
        WallpaperAvatarTest.saved(AppConfig.saved_path_audio, SITE + "/media/welcome.mp3");

        tap(list, 0, R.id.cardview);
        button(R.id.button3);
        assertEquals(SITE + "/media/welcome.mp3", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void typedAddressLoadsCloseEmptiesHomeReturns() {
        MainActivity main = Web.main();
        main.findViewById(R.id.zyxt).performClick();
        SniffingActivity activity = next(main, SniffingActivity.class);
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.linear)).getChildAt(0);
        EditText url = activity.findViewById(R.id.url);

        // An address typed without a scheme must load as SITE plus its path when Go is pressed.
        url.setText("www.sogou.com/web?query=tools");
        url.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(SITE + "/web?query=tools", shadowOf(webView).getLastLoadedUrl());

        // A long press opens an address dialog whose button2 loads whatever is in its field.
        url.performLongClick();
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.textInputEditText);
        field.setText("https://www.sogou.com/images/logo.png");
        button(R.id.button2);
        assertEquals("https://www.sogou.com/images/logo.png", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.close).performClick();
        assertEquals("", url.getText().toString());
        ((ViewGroup) activity.findViewById(R.id.bottomNavigationView)).getChildAt(2).performClick();
        assertEquals(SITE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(SITE, url.getText().toString());
    }
}
