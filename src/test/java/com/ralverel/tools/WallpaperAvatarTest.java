/*
 * Drives the wallpaper and avatar screens under Robolectric, with every network answer coming from
 * the stub server that server() starts before the tests. Each test follows the intent each screen
 * starts through next(). It waits with Web.until, which runs the main looper until lists fill from
 * responses that arrive on other threads. Rows are clicked through tap(), and the action sheet a
 * row opens is driven by button(). Utils.loadDialog is static and shared by all screens, so its
 * visibility shows whether a request has finished.
 */
package com.ralverel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.fragment.TxdqFragment;
import com.ralverel.tools.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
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
public class WallpaperAvatarTest {

    @BeforeClass
    public static void server() throws Exception {
        Web.start();
    }

    /** Builds the activity the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // can be read only once, and the given activity must have started one since the last read.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the card of the row at position (scrolled to first). */
    static void tap(RecyclerView rv, int position, int card) {
        // The explicit measure and layout at 720x1280 place the rows now, so the view holder
        // exists when it is looked up below; that lookup gives null for a row that is not laid
        // out.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(card).performClick();
    }

    static void button(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(id).performClick();
    }

    /** Pulls the list up until the layout starts loading the next page. */
    static void pullUp(SmartRefreshLayout srl) {
        // The assertion fails at once when autoLoadMore reports that no load began, instead of
        // leaving until() to time out. Idling two seconds of main-looper time lets the pull finish
        // and the load-more callback fire.
        assertTrue(srl.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Waits until a file in the folder holds what the server serves at url. */
    static void saved(String folder, String url) throws Exception {
        DownloadTest.saved(folder, DownloadTest.served(url));
    }

    @Test
    public void wallShowsCategoriesThenPagedPicturesToViewDownloadAndCopy() throws Exception {
        MainActivity main = Web.main();
        main.findViewById(R.id.wall).performClick();
        WallpaperOneActivity one = next(main, WallpaperOneActivity.class);
        RecyclerView categories = one.findViewById(R.id.recyclerView);
        Web.until(() -> count(categories) == 3);
        assertFalse(Utils.loadDialog.isShowing());

        tap(categories, 0, R.id.cardview1);
        WallpaperTwoActivity two = next(one, WallpaperTwoActivity.class);
        assertEquals("美女", two.getSupportActionBar().getTitle().toString());
        RecyclerView pictures = two.findViewById(R.id.recyclerView);
        // 30 rows is one page. 45 after the pull shows that the second page was added to the first
        // rather than replacing it.
        Web.until(() -> count(pictures) == 30);
        pullUp(two.findViewById(R.id.srl));
        Web.until(() -> count(pictures) == 45);

        // The stub names each picture by its running index, which is skip plus its place in the
        // page. The first page fills rows 0 to 29, so row 40 is 40.jpg of this category.
        String url = "http://img5.adesk.com/vertical/4e4d610cdf714d2966000000/40.jpg";
        tap(pictures, 40, R.id.cardview1);
        button(R.id.button1);
        assertEquals(url, shadowOf(two).getNextStartedActivity().getStringExtra("url"));

        tap(pictures, 40, R.id.cardview1);
        button(R.id.button2);
        assertEquals("已添加至下载列表", ShadowToast.getTextOfLatestToast());
        saved(AppConfig.saved_path_image, url);

        tap(pictures, 40, R.id.cardview1);
        button(R.id.button3);
        assertEquals(url, ((ClipboardManager) two.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPictureRequestClosesTheLoadingDialog() {
        // No category has this id, so the stub answers 404 and the request fails; the test then
        // checks that the dialog still closes and the list stays empty.
        Intent intent = new Intent().putExtra("id", "nosuchcategory").putExtra("name", "无");
        WallpaperTwoActivity two = Robolectric.buildActivity(WallpaperTwoActivity.class, intent).setup().get();
        Web.until(() -> !Utils.loadDialog.isShowing());
        assertEquals(0, count(two.findViewById(R.id.recyclerView)));
    }

    @Test
    public void headShowsSixTabsOfAlbumsThenAnAlbumsAvatars() {
        MainActivity main = Web.main();
        main.findViewById(R.id.head).performClick();
        AvatarOneActivity one = next(main, AvatarOneActivity.class);
        TabLayout tabs = one.findViewById(R.id.tabs);
        assertEquals(6, tabs.getTabCount());
        assertEquals("卡通动漫", tabs.getTabAt(3).getText().toString());
        Web.until(() -> one.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TxdqFragment)
                .filter(f -> count(f.getView().findViewById(R.id.rv)) > 0).count() == 6);

        // f0 is the tag FragmentStateAdapter gives the fragment for item id 0, which is the first
        // tab's page.
        View page = one.getSupportFragmentManager().findFragmentByTag("f0").getView();
        RecyclerView albums = page.findViewById(R.id.rv);
        // The stub lists three albums per page, so 3 rows is page one; 4 after the pull means page
        // two of this category holds one album.
        assertEquals(3, count(albums));
        pullUp(page.findViewById(R.id.srl));
        Web.until(() -> count(albums) == 4);

        tap(albums, 3, R.id.cardview1);
        Intent intent = shadowOf(one).getNextStartedActivity();
        assertEquals("https://www.woyaogexing.com/touxiang/qinglv/2024/104.html", intent.getStringExtra("url"));
        assertEquals("卡通情侣头像一对", intent.getStringExtra("name"));
        // The intent was already taken off the queue above, so the screen is built from it
        // directly; next() would find nothing here.
        AvatarTwoActivity two = Robolectric.buildActivity(AvatarTwoActivity.class, intent).setup().get();
        RecyclerView avatars = two.findViewById(R.id.recyclerView);
        // The stub numbers an album's avatars from 1, so row 1 is 2.jpeg. The album page gives
        // protocol-relative links (//img2...), so the https: in the expected address comes from
        // the app resolving them against the page.
        Web.until(() -> count(avatars) == 2);
        tap(avatars, 1, R.id.cardview1);
        button(R.id.button1);
        assertEquals("https://img2.woyaogexing.com/2024/104/2.jpeg", shadowOf(two).getNextStartedActivity().getStringExtra("url"));
    }
}
