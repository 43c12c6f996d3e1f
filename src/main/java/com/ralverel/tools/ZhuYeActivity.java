/*
 * Shows the entries of a parsed homepage and pages further through ParseManager. The first page
 * arrives already parsed in the data extra and goes through addEntries. Pulling up asks
 * homepageParse for page + 1 of the url extra and appends whatever comes back. page only advances
 * when a page actually yields entries. Tapping an entry opens showEntry's sheet for its text,
 * cover and video, and the floating button queues a video download for every loaded entry through
 * download.
 */
package com.ralverel.tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ralverel.tools.adapter.WallpaperTwoCoverAdapter;
import com.ralverel.tools.callback.Callback;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityZhuyeBinding;
import com.ralverel.tools.databinding.DialogDspBinding;
import com.ralverel.tools.parse.ParseManager;
import com.ralverel.tools.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed homepage: the entries of the "data" extra, more pages on pulling up, each entry's
 * title, cover and video in a sheet.
 */
public class ZhuYeActivity extends AppCompatActivity {
    private ActivityZhuyeBinding binding;
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Number of the last page already in listmap. The first page comes from the intent, so this
     * starts at 1 and the first pull-up asks for page 2.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZhuyeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.toolbar(this, binding.toolBar, "主页提取");

        String url = getIntent().getStringExtra("url");
        WallpaperTwoCoverAdapter adapter = new WallpaperTwoCoverAdapter(this, listmap);
        adapter.setmOnItemClickListener((view, position) -> showEntry(listmap.get(position)));
        binding.recyclerView.setAdapter(adapter);
        // The extra is cast unchecked to a HashMap. addEntries accepts null, so if the extra is
        // missing the list simply starts empty.
        addEntries((HashMap<String, Object>) getIntent().getSerializableExtra("data"));

        binding.srl.setEnableRefresh(false);
        // The next page number is worked out when the pull-up fires. page only changes in succeed,
        // so after a failed load the next pull asks for the same page.
        binding.srl.setOnLoadMoreListener(layout -> ParseManager.getInstance().homepageParse(this, url, String.valueOf(page + 1), new Callback<HashMap<String, Object>>() {
            @Override
            public void succeed(HashMap<String, Object> response) {
                // A page with no entries is taken as the end: paging stops for good and page is
                // not advanced.
                if (addEntries(response)) {
                    page++;
                    binding.srl.finishLoadMore();
                } else {
                    binding.srl.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void failed(String message) {
                binding.srl.finishLoadMore(false);
            }
        }));
        binding.fab.setOnClickListener(v -> {
            // Each entry is queued separately. download adds a hash of the link to the file name,
            // so videos queued in the same millisecond still get distinct files.
            for (HashMap<String, Object> map : listmap) {
                download(String.valueOf(map.get("video")), AppConfig.saved_path_video, ".mp4");
            }
            FancyToast.makeText(this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
        });
    }

    /** Appends the entries {text, cover, video} of one page; false when it has none. */
    private boolean addEntries(HashMap<String, Object> data) {
        // Reads data.data. A null map, a missing key, a value that is not a list and an empty list
        // all count as no entries.
        Object entries = data == null ? null : data.get("data");
        if (!(entries instanceof List) || ((List<?>) entries).isEmpty()) {
            return false;
        }
        for (Object entry : (List<?>) entries) {
            // Each element is cast unchecked to a Map and copied into a new HashMap; an element of
            // any other type throws ClassCastException here.
            listmap.add(new HashMap<>((Map<String, Object>) entry));
        }
        // Reached through the recycler view because the adapter is a local in onCreate. The first
        // call happens after setAdapter, so getAdapter is not null.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        return true;
    }

    private void showEntry(HashMap<String, Object> entry) {
        // The three values are read once, so the sheet's buttons act on the entry as it was when
        // tapped. A missing key becomes the text null.
        String text = String.valueOf(entry.get("text"));
        String cover = String.valueOf(entry.get("cover"));
        String video = String.valueOf(entry.get("video"));
        DialogDspBinding sheet = DialogDspBinding.inflate(getLayoutInflater());
        // Utils.sheet has already shown the dialog; its views are filled in just after.
        BottomSheetDialog dialog = Utils.sheet(this, sheet.getRoot());
        sheet.text.setText(text);
        sheet.cover.setText(cover);
        sheet.video.setText(video);
        sheet.copy.setOnClickListener(v -> Utils.copy(this, text));
        // The video link opens in BrowerActivity and the cover in PhotoActivity, both passed
        // through the url extra.
        sheet.preview.setOnClickListener(v -> startActivity(new Intent(this, BrowerActivity.class).putExtra("url", video)));
        sheet.previewImage.setOnClickListener(v -> startActivity(new Intent(this, PhotoActivity.class).putExtra("url", cover)));
        sheet.downImg.setOnClickListener(v -> {
            download(cover, AppConfig.saved_path_image, ".png");
            FancyToast.makeText(this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
        });
        sheet.downVideo.setOnClickListener(v -> {
            download(video, AppConfig.saved_path_video, ".mp4");
            FancyToast.makeText(this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
        });
    }

    /** Named by the time and the link, so the files saved at once do not collide. */
    private void download(String url, String folder, String suffix) {
        // Example: a link whose hashCode is -123, saved when currentTimeMillis is 5000, becomes
        // folder + 5000_123.mp4. Math.abs keeps the minus sign out of the name.
        Aria.download(this).load(url)
                .setFilePath(folder + System.currentTimeMillis() + "_" + Math.abs(url.hashCode()) + suffix)
                .create();
    }
}
