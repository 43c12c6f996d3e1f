/*
 * Lists one wallpaper category's pictures, paged by offset, and offers actions on each picture in
 * a bottom sheet. onCreate sets the toolbar from the name extra, wires the adapter over listmap
 * and the pull-up loader, then calls load once behind the shared loading dialog. Each load builds
 * its URL from the id extra and the current skip, appends the page it gets, and moves skip forward
 * by the number of items received. Tapping a picture hands its img link to showSheet, which can
 * open it, queue it with Aria, or copy it.
 */
package com.ralverel.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ralverel.tools.adapter.WallpaperTwoAdapter;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityWallpaperTwoBinding;
import com.ralverel.tools.utils.RequestNetwork;
import com.ralverel.tools.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The pictures of the wallpaper category given by the "id" and "name" extras, 30 a page; pulling
 * up loads the next page.
 */
public class WallpaperTwoActivity extends AppCompatActivity {
    private ActivityWallpaperTwoBinding binding;
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private WallpaperTwoAdapter adapter;
    /**
     * Offset of the next page. It grows by the size of each page received rather than by a fixed
     * 30, so a short page still gives the right next offset: after pages of 30 and 12, skip is 42.
     */
    private int skip = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallpaperTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.toolbar(this, binding.toolBar, getIntent().getStringExtra("name"));

        adapter = new WallpaperTwoAdapter(this, listmap);
        adapter.setmOnItemClickListener((view, position) -> showSheet(String.valueOf(listmap.get(position).get("img"))));
        binding.recyclerView.setAdapter(adapter);
        // Pull-down refresh is turned off, so the list only ever grows through load.
        binding.srl.setEnableRefresh(false);
        binding.srl.setOnLoadMoreListener(refreshLayout -> load());
        // Only the first load shows the dialog. Later pull-up loads do not show it again, though
        // their callbacks still call dismiss on whatever Utils.loadDialog holds at that moment.
        Utils.LoadingDialog(this);
        load();
    }

    /** Requests the page at skip and appends its pictures. */
    private void load() {
        // The id extra goes into the path unencoded. With skip at 60, the query asks for 30 items
        // starting at offset 60.
        String url = "http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id") + "/vertical?limit=30&skip=" + skip;
        new RequestNetwork(this).startRequestNetwork("GET", url, "", new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                Utils.loadDialog.dismiss();
                try {
                    HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    HashMap<String, Object> res = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // Same staged parse as the category screen. If res or vertical is missing,
                    // page is null and addAll throws, so skip stays unchanged.
                    ArrayList<HashMap<String, Object>> page = new Gson().fromJson(new Gson().toJson(res.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    listmap.addAll(page);
                    skip += page.size();
                    adapter.notifyDataSetChanged();
                    // An empty page ends paging: finishLoadMoreWithNoMoreData stops further
                    // pull-ups. A non-empty page only closes the current load.
                    if (page.isEmpty()) {
                        binding.srl.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.srl.finishLoadMore();
                    }
                } catch (Exception e) {
                    // A parse failure marks the load as failed so the user can pull again. Because
                    // skip did not move, the retry asks for the same offset.
                    binding.srl.finishLoadMore(false);
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                Utils.loadDialog.dismiss();
                // On a network or status error, skip also stays put, so pulling again repeats the
                // same page.
                binding.srl.finishLoadMore(false);
            }
        });
    }

    /** The sheet for one picture: view, download into the picture folder, copy the link. */
    private void showSheet(String url) {
        // Reuses the dialog_sniffing_switch layout for its three buttons: button1 opens the
        // picture, button2 downloads it, and button3 copies the link.
        View view = getLayoutInflater().inflate(R.layout.dialog_sniffing_switch, null);
        BottomSheetDialog dialog = Utils.sheet(this, view);
        MaterialButton button1 = view.findViewById(R.id.button1);
        MaterialButton button2 = view.findViewById(R.id.button2);
        MaterialButton button3 = view.findViewById(R.id.button3);
        button1.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        });
        button2.setOnClickListener(v -> {
            dialog.dismiss();
            FancyToast.makeText(this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
            // The file is named by the current milliseconds with a .png suffix. It is appended
            // directly to AppConfig.saved_path_image, so that folder string must end with a
            // separator.
            Aria.download(this).load(url)
                    .setFilePath(AppConfig.saved_path_image + System.currentTimeMillis() + ".png")
                    .create();
        });
        button3.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.copy(this, url);
        });
    }
}
