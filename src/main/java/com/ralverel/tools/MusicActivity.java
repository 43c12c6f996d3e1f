/*
 * Searches a music service by keyword and lists the songs with paging. Tapping a song fetches its
 * details and lyrics and opens a bottom sheet that streams it. Search results go into listmap,
 * which MusicAdapter displays, and words and page record the current query so that load-more asks
 * for the next page. song builds LRC text from the lyric lines and passes it to player. player
 * owns one MediaPlayer per sheet, keeps the seek bar and lyrics in step through a repeating
 * Handler task, and enables download once the audio URL is known.
 */
package com.ralverel.tools;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ralverel.tools.adapter.MusicAdapter;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityMusicBinding;
import com.ralverel.tools.databinding.DialogMusicBinding;
import com.ralverel.tools.utils.RequestNetwork;
import com.ralverel.tools.utils.Utils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Searches kuwo for songs; a tapped song plays in a sheet with its lyrics and can be downloaded.
 */
public class MusicActivity extends AppCompatActivity {
    /**
     * The number of results asked for per page; a shorter page is taken to be the last one.
     */
    private static final int PAGE_SIZE = 20;
    private ActivityMusicBinding binding;
    /**
     * The rows shared with MusicAdapter, each holding id, name and artist; changes show after
     * notifyDataSetChanged.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private MusicAdapter adapter;
    /**
     * The query behind the current list, kept so that load-more repeats it; only newSearch changes
     * it.
     */
    private String words = "";
    /**
     * The last page that loaded successfully; load-more asks for page + 1.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMusicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.toolbar(this, binding.toolbar, "音乐搜索");

        adapter = new MusicAdapter(this, listmap);
        // The id stored in the row is the numeric song id, already stripped of its MUSIC_ prefix
        // by search.
        adapter.setmOnItemClickListener((v, position) -> song(String.valueOf(listmap.get(position).get("id"))));
        binding.rv.setAdapter(adapter);
        // Load-more stays off until a search succeeds, and the response handler then turns it on.
        binding.root.setEnableRefresh(false);
        binding.root.setEnableLoadMore(false);
        binding.root.setOnLoadMoreListener(layout -> search(page + 1));
        binding.fab.setOnClickListener(v -> newSearch());
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                newSearch();
                return true;
            }
            return false;
        });
    }

    private void newSearch() {
        // The text is trimmed, so input made only of spaces counts as empty.
        String text = String.valueOf(binding.textInputEditText.getText()).trim();
        if (text.isEmpty()) {
            FancyToast.makeText(this, "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            return;
        }
        words = text;
        // The loading dialog is shown only for a fresh search; load-more relies on the refresh
        // layout's own indicator.
        Utils.LoadingDialog(this);
        search(0);
    }

    /** Loads one page of results; page 0 replaces the list, later pages are appended. */
    private void search(int pn) {
        String url;
        try {
            // pn is the zero-based page and rn the page size; for example, pn 2 with rn 20 asks
            // for results 41 to 60.
            url = "http://search.kuwo.cn/r.s?all=" + URLEncoder.encode(words, "UTF-8") + "&ft=music&itemset=web_2013&client=kt&rformat=json&encoding=utf8&pn=" + pn + "&rn=" + PAGE_SIZE;
        } catch (java.io.UnsupportedEncodingException e) {
            return;
        }
        new RequestNetwork(this).startRequestNetwork("GET", url, "", new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                // The dialog is dismissed before parsing, so a bad body still clears it.
                if (Utils.loadDialog != null) {
                    Utils.loadDialog.dismiss();
                }
                try {
                    HashMap<String, Object> map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // abslist is serialized again and re-parsed, which turns Gson's generic value
                    // into a typed list of maps.
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map1.get("abslist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // The list is cleared only after the body has parsed, so a failed new search
                    // keeps the old results.
                    if (pn == 0) {
                        listmap.clear();
                    }
                    for (HashMap<String, Object> item : list) {
                        HashMap<String, Object> map = new HashMap<>();
                        // Example: MUSICRID MUSIC_12345 is stored as id 12345, which song and
                        // player then put into their URLs.
                        map.put("id", String.valueOf(item.get("MUSICRID")).replace("MUSIC_", ""));
                        map.put("name", item.get("SONGNAME"));
                        map.put("artist", item.get("ARTIST"));
                        listmap.add(map);
                    }
                    // page moves on only after the rows have been added, so a failed load-more
                    // retries the same next page.
                    page = pn;
                    adapter.notifyDataSetChanged();
                    binding.root.setEnableLoadMore(true);
                    // Example: with a page size of 20, a page of 13 songs ends paging, while a
                    // full page of 20 allows another load-more; setNoMoreData(false) turns paging
                    // back on after a search that follows an exhausted one.
                    if (list.size() < PAGE_SIZE) {
                        binding.root.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.root.finishLoadMore();
                        binding.root.setNoMoreData(false);
                    }
                    // This can be empty only when the first page has no hits, because later pages
                    // only append.
                    if (listmap.isEmpty()) {
                        FancyToast.makeText(MusicActivity.this, "没有找到相关歌曲", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                    }
                } catch (Exception e) {
                    // A body without abslist, or with bad JSON, ends the load-more as failed and
                    // leaves the list as it was.
                    binding.root.finishLoadMore(false);
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                if (Utils.loadDialog != null) {
                    Utils.loadDialog.dismiss();
                }
                binding.root.finishLoadMore(false);
                FancyToast.makeText(MusicActivity.this, "搜索失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            }
        });
    }

    /** Fetches the song's details and lyrics, then opens the player sheet. */
    private void song(String id) {
        // The dialog is dismissed in both callbacks.
        Utils.LoadingDialog(this);
        new RequestNetwork(this).startRequestNetwork("GET", "http://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=" + id + "&httpsStatus=1", "", new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                Utils.loadDialog.dismiss();
                try {
                    // data, songinfo and lrclist are each serialized again to get typed maps and a
                    // typed list from Gson's generic values.
                    HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(new Gson().fromJson(response, HashMap.class).get("data")), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    HashMap<String, Object> info = new Gson().fromJson(new Gson().toJson(data.get("songinfo")), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    ArrayList<HashMap<String, Object>> lrclist = new Gson().fromJson(new Gson().toJson(data.get("lrclist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    StringBuilder lrc = new StringBuilder();
                    for (HashMap<String, Object> line : lrclist) {
                        // time is a number of seconds, which may be fractional.
                        double time = Double.parseDouble(String.valueOf(line.get("time")));
                        // Example: 83.5 becomes [01:23.50], and %05.2f pads 7.25 to 07.25;
                        // Locale.US keeps the decimal point a dot whatever the device language.
                        lrc.append(String.format(Locale.US, "[%02d:%05.2f]%s\n", (int) (time / 60), time % 60, line.get("lineLyric")));
                    }
                    player(id, String.valueOf(info.get("songName")), String.valueOf(info.get("artist")), lrc.toString());
                } catch (Exception e) {
                    // A missing field or a bad number ends here, and no sheet opens.
                    FancyToast.makeText(MusicActivity.this, "获取歌曲失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                Utils.loadDialog.dismiss();
                FancyToast.makeText(MusicActivity.this, "获取歌曲失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            }
        });
    }

    /** The sheet: its own player for the song's audio, lyrics following playback, seek bar, play/pause and download. */
    private void player(String id, String name, String artist, String lrc) {
        DialogMusicBinding sheet = DialogMusicBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = Utils.sheet(this, sheet.getRoot());
        sheet.name.setText(name);
        sheet.singer.setText(artist);
        sheet.lrcview.loadLrc(lrc);
        // Play stays disabled until the media is prepared, and download until the audio URL
        // arrives.
        sheet.button1.setEnabled(false);
        sheet.button2.setEnabled(false);

        // Each sheet gets its own player, which is released when the sheet is dismissed.
        MediaPlayer mediaPlayer = new MediaPlayer();
        Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array lets the lambdas read the URL that the later network callback fills
        // in.
        String[] url = {null};
        // While playing, this repeats every 300 ms on the main thread and moves the seek bar and
        // the lyric highlight to the current position in milliseconds.
        Runnable progress = new Runnable() {
            @Override
            public void run() {
                sheet.seekbar.setProgress(mediaPlayer.getCurrentPosition());
                sheet.lrcview.updateTime(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 300);
            }
        };
        dialog.setOnDismissListener(d -> {
            // The updates are stopped before release so that the repeating task never calls a
            // released player.
            handler.removeCallbacks(progress);
            mediaPlayer.release();
        });
        sheet.button1.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                handler.removeCallbacks(progress);
                sheet.button1.setText("播放");
            } else {
                mediaPlayer.start();
                // post starts the repeating update, and pause removes it so it does not run while
                // paused.
                handler.post(progress);
                sheet.button1.setText("暂停");
            }
        });
        sheet.button2.setOnClickListener(v -> {
            FancyToast.makeText(this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
            // Characters not allowed in file names become underscores, so AC/DC saves as
            // AC_DC.mp3; the path is joined by concatenation, so saved_path_audio must end with a
            // separator.
            Aria.download(this).load(url[0]).setFilePath(AppConfig.saved_path_audio + name.replaceAll("[\\\\/:*?\"<>|]", "_") + ".mp3").create();
        });
        sheet.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Updates pause while the thumb is dragged, so the task does not move it under the
                // finger.
                handler.removeCallbacks(progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar's maximum is the duration in milliseconds, so its progress is a
                // position the player can seek to directly.
                mediaPlayer.seekTo(seekBar.getProgress());
                sheet.lrcview.updateTime(seekBar.getProgress());
                // Updates resume only while playing; seeking while paused only moves the lyrics.
                if (mediaPlayer.isPlaying()) {
                    handler.post(progress);
                }
            }
        });
        // This runs when prepareAsync finishes; performClick starts playback through the same
        // click handler as a tap, so the button text and the updates stay in step.
        mediaPlayer.setOnPreparedListener(mp -> {
            sheet.seekbar.setMax(mp.getDuration());
            sheet.button1.setEnabled(true);
            sheet.button1.performClick();
        });
        // At the end the updates stop and the seek bar and lyrics return to the start; the next
        // tap on play starts again from the beginning.
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progress);
            sheet.seekbar.setProgress(0);
            sheet.lrcview.updateTime(0);
            sheet.button1.setText("播放");
        });
        new RequestNetwork(this).startRequestNetwork("GET", "http://antiserver.kuwo.cn/anti.s?response=url&rid=MUSIC_" + id + "&type=convert_url3&br=128kmp3&from=web&httpsStatus=1", "", new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                try {
                    url[0] = String.valueOf(new Gson().fromJson(response, HashMap.class).get("url"));
                    sheet.button2.setEnabled(true);
                    // If the sheet was closed before the URL arrived, the player has already been
                    // released, so it is left alone.
                    if (dialog.isShowing()) {
                        mediaPlayer.setDataSource(url[0]);
                        mediaPlayer.prepareAsync();
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or a data source the player rejects, ends here with
                    // a toast.
                    FancyToast.makeText(MusicActivity.this, "播放失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                FancyToast.makeText(MusicActivity.this, "播放失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            }
        });
    }
}
