/*
 * Loads one avatar listing page whose URL comes from the "url" intent extra and shows its images
 * in a grid-like RecyclerView. The HTML response is cut into items by markers passed to
 * Utils.JieQu. Each item's data-src value becomes an https image URL in listmap. Tapping an item
 * opens a bottom sheet with three actions: view it in PhotoActivity, queue it for download with
 * Aria, or copy its URL. The click handlers read listmap at click time, and the adapter holds that
 * same list.
 */
package com.ralverel.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ralverel.tools.adapter.WallpaperTwoAdapter;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityAvatarTwoBinding;
import com.ralverel.tools.utils.RequestNetwork;
import com.ralverel.tools.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class AvatarTwoActivity extends AppCompatActivity {

    private ActivityAvatarTwoBinding binding;
    /**
     * Reassigned to a fresh map for each parsed item, so every row in listmap is a separate map
     * with a single "img" key.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    /**
     * Rows of the adapter. The click actions look up their URL here by adapter position.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    private int ye = 1;
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAvatarTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        // The title comes from the launching intent's "name" extra.
        binding.toolBar.setTitle(getIntent().getStringExtra("name"));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener((View v) -> {
            onBackPressed();
        });
        // Keeps up to 9999 off-screen item views cached instead of rebinding them while scrolling.
        binding.recyclerView.setItemViewCacheSize(9999);
        // The page is requested only when Utils.isVPNConnected returns false. Otherwise the screen
        // stays empty with no message.
        if (!Utils.isVPNConnected(this)) {
            Utils.LoadingDialog(this);
            RequestNetwork request = new RequestNetwork(this);
            // An empty string is passed as the request's tag argument. The callbacks receive the
            // tag back but do not use it.
            request.startRequestNetwork("GET", getIntent().getStringExtra("url"), "", new RequestNetwork.RequestListener() {
                @Override
                public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                    // Closes the dialog stored in Utils.loadDialog, which was shown just before
                    // the request. Both callbacks dismiss it, so it never stays up after a reply.
                    Utils.loadDialog.dismiss();
                    try {
                        // The text JieQu returns for the list-item start marker and the closing
                        // </ul> is split on that same start marker. Each piece then holds one
                        // avatar entry.
                        list = new ArrayList<>(Arrays.asList(Utils.JieQu(AvatarTwoActivity.this,response, "<li class=\"tx-box size big\">", "</ul>").split("<li class=\"tx-box size big\">")));
                        for (int i = 0; i < list.size(); i++) {
                            map = new HashMap<>();
                            // The data-src value is prefixed with "https:", so a protocol-relative
                            // value starting with // turns into a full https URL.
                            map.put("img", "https:".concat(Utils.JieQu(AvatarTwoActivity.this,list.get(i), "data-src=\"", "\"")));
                            listmap.add(map);
                        }
                        WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(AvatarTwoActivity.this, listmap);
                        adapter.setmOnItemClickListener(new WallpaperTwoAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // A new dialog and view are built on every tap, so the buttons
                                // always capture the position that was tapped.
                                BottomSheetDialog dialog2 = new BottomSheetDialog(AvatarTwoActivity.this, R.style.BottomSheetEdit);
                                View LinearBottomSheet = getLayoutInflater().inflate(R.layout.dialog_sniffing_switch, null);
                                dialog2.setContentView(LinearBottomSheet);
                                // Clearing the sheet container's own background lets the inflated
                                // layout's background be the only one seen.
                                dialog2.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
                                dialog2.show();
                                // Applies the navigation bar colour and dark icons to the dialog's
                                // window, separate from the activity's bars.
                                ImmersionBar.with(AvatarTwoActivity.this, dialog2)
                                        .autoDarkModeEnable(true)
                                        .navigationBarColor(R.color.backgroundColor)
                                        .navigationBarDarkIcon(true)
                                        .init();
                                MaterialButton button1 = LinearBottomSheet.findViewById(R.id.button1);
                                MaterialButton button2 = LinearBottomSheet.findViewById(R.id.button2);
                                MaterialButton button3 = LinearBottomSheet.findViewById(R.id.button3);
                                button1.setOnClickListener((v1) -> {
                                    dialog2.dismiss();
                                    Intent intent = new Intent();
                                    intent.setClass(AvatarTwoActivity.this, PhotoActivity.class);
                                    intent.putExtra("url", String.valueOf(listmap.get(position).get("img")));
                                    startActivity(intent);
                                });
                                button2.setOnClickListener((v2) -> {
                                    dialog2.dismiss();
                                    FancyToast.makeText(AvatarTwoActivity.this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                                    // The file name is the current time in milliseconds with a
                                    // .png extension, whatever the source image's format.
                                    Aria.download(AvatarTwoActivity.this).load(String.valueOf(listmap.get(position).get("img")))
                                            .setFilePath(AppConfig.saved_path_image + System.currentTimeMillis() + ".png")
                                            .create();
                                });
                                button3.setOnClickListener((v3) -> {
                                    dialog2.dismiss();
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("clipboard", String.valueOf(listmap.get(position).get("img")));
                                    clipboard.setPrimaryClip(clip);
                                    FancyToast.makeText(AvatarTwoActivity.this, "复制成功", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                                });
                            }
                        });
                        // Animates the layout change caused by attaching the adapter on the next
                        // line.
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        // A parse failure above leaves the list empty and shows a message.
                        binding.recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        FancyToast.makeText(AvatarTwoActivity.this, "加载失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                    }
                }

                @Override
                public void onErrorResponse(String tag, String message) {
                    // A failed request only closes the loading dialog, with no message or retry.
                    Utils.loadDialog.dismiss();

                }
            });
        }
    }
}
