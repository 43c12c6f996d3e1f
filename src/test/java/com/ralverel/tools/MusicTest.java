/*
 * Tests the two music players against audio from the test server, with Robolectric's
 * ShadowMediaPlayer standing in for the device decoder. Before each test, media reads the length
 * of each served WAV from its header and registers it, and records every player created so a test
 * can inspect the one the app made. The mini player on the home screen is driven through play,
 * pause, seek, advancing to the next song, wrapping to the first, picking from its list and
 * releasing on destroy; a failing source must show a toast. MusicActivity is driven through
 * search, playback with lyrics and a download that must match the served file.
 */
package com.ralverel.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Filled by the create listener in media, in the order the app creates players; JUnit makes a
     * new test instance for each test, so every test starts with an empty list.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        Web.start();
    }

    /** The device's part: the served audio's lengths read from the WAV headers as its decoder would. */
    @Before
    public void media() throws Exception {
        // The four song ids the server serves; every one needs registered media info before the
        // app can prepare it.
        for (String id : new String[]{"228908", "440615", "118987", "651003"}) {
            ByteBuffer wav = ByteBuffer.wrap(audio(id)).order(ByteOrder.LITTLE_ENDIAN);
            // In a standard 44-byte WAV header the data size is at offset 40 and the byte rate at
            // 28, so the length in ms is size × 1000 / rate: 96000 data bytes at 16000 bytes/s
            // gives 6000. The product is an int, so it stays in range only while the data chunk is
            // under about 2.1 MB.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(id)), new ShadowMediaPlayer.MediaInfo(wav.getInt(40) * 1000 / wav.getInt(28), 0));
        }
        // Each player the app creates is recorded as it is created, so tests can reach the app's
        // player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static String url(String id) {
        return "http://antiserver.kuwo.cn/audio/" + id + ".wav";
    }

    private static byte[] audio(String id) throws Exception {
        try (InputStream in = new URL(url(id)).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Moves the main looper's clock forward, so playback position and UI updates advance by that
     * many ms.
     */
    private static void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void miniPlayerPlaysPausesSeeksAdvancesWrapsAndPlaysTheChosenSong() {
        ActivityController<MainActivity> started = Web.started();
        MainActivity activity = started.get();
        TextView name = activity.findViewById(R.id.music_name);
        Web.until(() -> name.getText().toString().equals("春日小路"));
        assertEquals("林一", ((TextView) activity.findViewById(R.id.music_artist)).getText().toString());
        Web.until(() -> ((ImageView) activity.findViewById(R.id.music_icon)).getDrawable() != null);
        ShadowMediaPlayer player = players.get(0);
        // The player exists once the first song is shown, but it stays idle until play is tapped.
        assertEquals(ShadowMediaPlayer.State.IDLE, player.getState());

        View play = activity.findViewById(R.id.music_play);
        play.performClick();
        Web.until(() -> player.getState() == STARTED);
        assertEquals(DataSource.toDataSource(url("228908")), player.getDataSource());
        SeekBar bar = activity.findViewById(R.id.music_seekbar);
        // The seek bar's maximum is the registered length, 6000 ms.
        assertEquals(6000, bar.getMax());
        play(1000);
        // Allows 300 ms either way, since the bar updates at its own steps rather than exactly at
        // 1000.
        assertEquals(1000, bar.getProgress(), 300);
        play.performClick();
        assertEquals(PAUSED, player.getState());

        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // Start, set and stop are called in that order, as a real drag would; the seek is expected
        // once tracking stops, at 5000.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(5000);
        drag.onStopTrackingTouch(bar);
        // Runs the queued seek before the player's raw position is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000, player.getCurrentPositionRaw());
        play.performClick();
        assertEquals(STARTED, player.getState());

        for (String next : new String[]{"夏夜晚风", "秋天的信", "春日小路"}) {
            // Each 6000 ms lets the current song end and the next start; the third step goes past
            // the last song back to the first.
            play(6000);
            Web.until(() -> name.getText().toString().equals(next) && player.getState() == STARTED);
        }
        assertEquals(DataSource.toDataSource(url("228908")), player.getDataSource());

        activity.findViewById(R.id.music_list).performClick();
        Web.until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        Web.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Gives the sheet's list 100 ms to lay out, so the view holder at position 2 exists.
        play(100);
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("陈白 - 落叶集", ((TextView) third.findViewById(R.id.artist)).getText().toString());
        // Picking the third row must play its song and close the sheet.
        third.findViewById(R.id.cardview).performClick();
        Web.until(() -> name.getText().toString().equals("秋天的信") && player.getState() == STARTED
                && player.getDataSource().equals(DataSource.toDataSource(url("118987"))));
        assertTrue(!sheet.isShowing());

        started.pause().stop().destroy();
        play(1000);
        // Pausing, stopping and destroying the activity must release the player, leaving it in the
        // END state.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void miniPlayerSaysWhenTheSongCannotBePlayed() {
        // Registers an exception for the first song's source, so the app's attempt to play it
        // fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url("228908")), new IOException("unsupported"));
        MainActivity activity = Web.main();
        TextView name = activity.findViewById(R.id.music_name);
        Web.until(() -> name.getText().toString().equals("春日小路"));
        activity.findViewById(R.id.music_play).performClick();
        Web.until(() -> "播放失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failure path must also close the loading dialog.
        assertFalse(Utils.loadDialog.isShowing());
    }

    private MusicActivity openMusic() {
        MainActivity main = Web.main();
        main.findViewById(R.id.musics).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), intent.getComponent().getClassName());
        // Only the started intent is recorded, so MusicActivity is built from it and set up by
        // hand.
        return Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
    }

    @Test
    public void searchPlaysASongWithItsLyricsAndDownloadsIt() throws Exception {
        MusicActivity activity = openMusic();
        TextInputEditText box = activity.findViewById(R.id.textInputEditText);
        box.setText("林一");
        // The search runs from the keyboard's search action, not from the button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.rv);
        Web.until(() -> list.getAdapter().getItemCount() == 2);
        play(100);
        // The footer reads No More Data once the results have no further page.
        assertEquals("No More Data", ((TextView) activity.findViewById(R.id.srl_classics_title)).getText().toString());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("夏夜晚风", ((TextView) second.findViewById(R.id.song)).getText().toString());
        assertEquals("林一", ((TextView) second.findViewById(R.id.singer)).getText().toString());

        second.findViewById(R.id.cardview1).performClick();
        // Tapping a result opens a sheet and starts a new player, the last one in the list.
        Web.until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && !players.isEmpty()
                && players.get(players.size() - 1).getState() == STARTED);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(url("440615")), player.getDataSource());
        assertEquals("夏夜晚风", ((TextView) sheet.findViewById(R.id.name)).getText().toString());
        assertEquals("林一", ((TextView) sheet.findViewById(R.id.singer)).getText().toString());
        TextView lyrics = sheet.findViewById(R.id.lrcview);
        // Before the first timed line, the lyric view shows the song title and singer.
        assertEquals("夏夜晚风 - 林一", lyrics.getText().toString());
        play(2800);
        // At 2800 ms the first timed lyric line is showing.
        assertEquals("星星落进海里", lyrics.getText().toString());
        assertEquals(2700, ((SeekBar) sheet.findViewById(R.id.seekbar)).getProgress());
        TextView button1 = sheet.findViewById(R.id.button1);
        button1.performClick();
        assertEquals(PAUSED, player.getState());
        // Once paused, the first button's label switches back to play.
        assertEquals("播放", button1.getText().toString());

        sheet.findViewById(R.id.button2).performClick();
        assertEquals("已添加至下载列表", ShadowToast.getTextOfLatestToast());
        // The path is joined without a separator, so saved_path_audio has to end with one.
        File saved = new File(AppConfig.saved_path_audio + "夏夜晚风.mp3");
        byte[] served = audio("440615");
        // Waits for the full length before the bytes are compared, so a half-written file is not
        // compared.
        Web.until(() -> saved.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));

        sheet.dismiss();
        // Runs the work queued by the dismiss, which must release this player to END.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void emptySearchAsksForInput() {
        MusicActivity activity = openMusic();
        activity.findViewById(R.id.fab).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        // An empty search shows the empty-input toast and leaves the results list empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
