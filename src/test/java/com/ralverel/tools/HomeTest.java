/*
 * Checks the two home tabs against the test server and its config. The horoscope card shows the
 * saved sign, and choosing another sign from its dialog both reloads the card and stores that
 * sign's page address. On the second tab, the help, share, group and update entries take their
 * addresses from the loaded config, so home2 waits for the config before switching tabs. The
 * update check downloads the served APK and starts an install, then says the app is up to date
 * once the config's version matches.
 */
package com.ralverel.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.utils.Utils;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs once before the class, so each test's requests reach the shared server.
     */
    @BeforeClass
    public static void server() throws Exception {
        Web.start();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void horoscopeCardShowsSavedSignAndSwitches() {
        MainActivity activity = Web.main();
        // The card fills in after its fetch returns, so the title is polled; the first sign is the
        // one saved in preferences.
        Web.until(() -> text(activity, R.id.horoscope_title).equals("摩羯座今日运势"));
        assertEquals("综合运势 5 颗星", text(activity, R.id.horoscope_text));
        assertEquals("摩羯座今天适合工作。", text(activity, R.id.horoscope_content));

        activity.findViewById(R.id.horoscope).performClick();
        // The sign picker dialog and its list appear after the click is processed, so both are
        // polled for.
        Web.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
        RecyclerView signs = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // A view holder exists only once the list has laid out, so position 1 is polled before it
        // is read.
        Web.until(() -> signs.findViewHolderForAdapterPosition(1) != null);
        // The picker lists twelve signs; position 1 is the second, Taurus.
        assertEquals(12, signs.getAdapter().getItemCount());
        assertEquals("金牛座", ((TextView) signs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());
        signs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardview).performClick();
        Web.until(() -> text(activity, R.id.horoscope_title).equals("金牛座今日运势"));
        // Picking a sign stores its page address in the horoscope preferences under the key
        // horoscope, so it is shown again on the next start.
        assertEquals("https://m.xzw.com/fortune/taurus/",
                activity.getSharedPreferences("horoscope", Context.MODE_PRIVATE).getString("horoscope", ""));

        Web.tap(activity, activity.findViewById(R.id.zclb));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        assertTrue(title.isShown());
        // The sponsor-list dialog's title must be visible as well as set.
        assertEquals("赞助列表", title.getText().toString());
    }

    private static MainActivity home2() {
        MainActivity activity = Web.main();
        // Waits for the config to hold useurl, so the second tab's links have addresses before
        // they are tapped.
        Web.until(() -> Utils.getConfig().containsKey("useurl"));
        ((ViewGroup) activity.findViewById(R.id.bottomNavigationView)).getChildAt(1).performClick();
        // The update entry only exists after the second tab's views are created.
        Web.until(() -> activity.findViewById(R.id.yygx) != null);
        return activity;
    }

    @Test
    public void home2LinksUseTheConfig() {
        MainActivity activity = home2();
        activity.findViewById(R.id.use).performClick();
        Intent use = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowerActivity.class.getName(), use.getComponent().getClassName());
        // The help page address comes from the test config's useurl and opens in BrowerActivity
        // through the url extra.
        assertEquals("https://gitee.com/example-user/tools/raw/master/help.html", use.getStringExtra("url"));
        Web.tap(activity, activity.findViewById(R.id.use2));
        // The second help entry must open the same address as the first.
        assertEquals(use.getStringExtra("url"), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing starts a chooser, and the share intent itself sits in the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("万能工具箱"));
        activity.findViewById(R.id.qqqun).performClick();
        // The group entry opens a link whose data carries the group number as uin with
        // card_type=group.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("uin=123456789&card_type=group"));
    }

    @Test
    public void updateCheckDownloadsNewerVersionOrSaysLatest() throws Exception {
        MainActivity activity = home2();
        activity.findViewById(R.id.yygx).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's second button starts the download; the install intent follows once it ends.
        sheet.findViewById(R.id.button2).performClick();
        // peek leaves the intent in place, so the next line can still take it.
        Web.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        // This MIME type makes the intent an APK install request.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // update.apk in the root save folder must match the served tools.apk byte for byte.
        assertArrayEquals(DownloadTest.served("https://gitee.com/example-user/tools/raw/master/tools.apk"),
                Files.readAllBytes(new File(AppConfig.saved_path_root, "update.apk").toPath()));

        // the config names the installed version
        Utils.getConfig().put("versionCode", 3.0);
        // With the version equal, no sheet opens and the latest-version toast shows straight away.
        activity.findViewById(R.id.yygx).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
