/*
 * Starts MainActivity against the test server and checks the first screen: config loaded, the
 * short-video script in place, the video folder created and Home1Fragment resumed with its cards.
 * It renders the window into a 720 × 1280 PNG under target/screenshots, then switches to the
 * second tab and checks that the pager moved to page 1 and Home2Fragment resumed.
 */
package com.ralverel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;


import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.fragment.Home1Fragment;
import com.ralverel.tools.fragment.Home2Fragment;
import com.ralverel.tools.utils.Utils;
import com.ralverel.tools.view.NoScrollViewPager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric draw real pixels, so the saved screenshot shows the
 * actual layout.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once, before the test, so the app's start-up requests reach the shared server.
        Web.start();
    }

    @Test
    public void startShowsHome1ThenBottomBarSwitchesToHome2() throws Exception {
        MainActivity activity = Web.main();
        // Waits for the config to load before checking what start-up prepares.
        Web.until(() -> Utils.getConfig().containsKey("useurl"));
        // The short-video parse script has to be loaded and contain startAll.
        assertTrue(AppConfig.SHORT_VIDEO_PARSE_JS.contains("startAll"));
        assertTrue(new File(AppConfig.saved_path_video).isDirectory());
        NoScrollViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Home1Fragment && f.isResumed()));
        assertNotNull(activity.findViewById(R.id.card1));
        assertNotNull(activity.findViewById(R.id.horoscope));

        View root = activity.getWindow().getDecorView();
        // Measures and lays out at exactly 720 × 1280, since the test window has no size to draw
        // at on its own.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/screenshots/main.png");
        // mkdirs creates target/screenshots on the first run; the write below would fail without
        // it.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ((ViewGroup) activity.findViewById(R.id.bottomNavigationView)).getChildAt(1).performClick();
        // The pager changes page only through code, so the page index is polled after the tab
        // click.
        Web.until(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(activity.findViewById(R.id.xzgl));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Home2Fragment && f.isResumed()));
    }
}
