package com.ralverel.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.just.agentweb.AgentWeb;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ralverel.tools.adapter.SniffingAudioAdapter;
import com.ralverel.tools.adapter.SniffingImageAdapter;
import com.ralverel.tools.adapter.SniffingOtherAdapter;
import com.ralverel.tools.adapter.SniffingVideoAdapter;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivitySniffingBinding;
import com.ralverel.tools.databinding.DialogZyxtBinding;
import com.ralverel.tools.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * A web page (the "zyxt_url" extra first) whose loaded resources are collected by file type:
 * pictures, audio, video and other, listed in the resources sheet to view, download or copy.
 */
public class SniffingActivity extends AppCompatActivity {
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "svg", "ico");
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "wav", "flac", "ogg", "amr");
    private static final List<String> VIDEO = Arrays.asList("mp4", "m3u8", "flv", "avi", "mkv", "mov", "webm", "3gp", "ts");
    private static final String[] KINDS = {"图片", "音频", "视频", "其它"};

    private ActivitySniffingBinding binding;
    private AgentWeb mAgentWeb;
    private String home;
    private final HashSet<String> seen = new HashSet<>();
    /** One list per kind, in the order of KINDS. */
    private final List<ArrayList<HashMap<String, Object>>> resources = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySniffingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.bars(this);
        home = getIntent().getStringExtra("zyxt_url");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.linear, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.zts))
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        binding.url.setText(url);
                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                        keep(url);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(home);
        binding.url.setText(home);
        binding.url.setOnEditorActionListener((v, actionId, event) -> {
            load(String.valueOf(binding.url.getText()));
            return true;
        });
        binding.url.setOnLongClickListener(v -> {
            editSheet();
            return true;
        });
        binding.close.setOnClickListener(v -> binding.url.setText(""));
        binding.bottomNavigationView.inflateMenu(R.menu.menu_sniffing);
        binding.bottomNavigationView.setOnItemSelectedListener((item, position) -> {
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            if (item.getItemId() == R.id.back) {
                mAgentWeb.back();
            } else if (item.getItemId() == R.id.forward && webView.canGoForward()) {
                webView.goForward();
            } else if (item.getItemId() == R.id.home) {
                load(home);
            } else if (item.getItemId() == R.id.resources) {
                resourcesSheet();
            }
        });
    }

    /** Loads an address; one without a scheme is taken as https. */
    private void load(String url) {
        if (TextUtils.isEmpty(url.trim())) {
            FancyToast.makeText(this, "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            return;
        }
        url = url.trim().contains("://") ? url.trim() : "https://" + url.trim();
        binding.url.setText(url);
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

    /** The file type of a URL: the ending of its last path segment, lower case, or "". */
    private static String extension(String url) {
        String path = String.valueOf(Uri.parse(url).getLastPathSegment());
        return path.contains(".") ? path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
    }

    private static int kind(String url) {
        String ext = extension(url);
        return IMAGE.contains(ext) ? 0 : AUDIO.contains(ext) ? 1 : VIDEO.contains(ext) ? 2 : 3;
    }

    /** Keeps a resource once, with the time it was seen, under its kind. */
    private void keep(String url) {
        if (!seen.add(url)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("type", extension(url));
        map.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        resources.get(kind(url)).add(map);
    }

    /** The dialog_zyxt_edit sheet: an address to open. */
    private void editSheet() {
        View view = getLayoutInflater().inflate(R.layout.dialog_zyxt_edit, null);
        BottomSheetDialog dialog = Utils.sheet(this, view);
        TextInputEditText text = view.findViewById(R.id.textInputEditText);
        text.setText(binding.url.getText());
        ((TextInputLayout) view.findViewById(R.id.textInputLayout)).setEndIconOnClickListener(v -> text.setText(Utils.paste(this)));
        view.findViewById(R.id.button1).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.button2).setOnClickListener(v -> {
            dialog.dismiss();
            load(String.valueOf(text.getText()));
        });
    }

    /** The resources sheet: a tab per kind listing what the page loaded. */
    private void resourcesSheet() {
        DialogZyxtBinding sheetBinding = DialogZyxtBinding.inflate(getLayoutInflater());
        Utils.sheet(this, sheetBinding.getRoot());
        sheetBinding.title.setText("资源嗅探");
        sheetBinding.videoTs.setVisibility(View.GONE);
        for (int i = 0; i < KINDS.length; i++) {
            sheetBinding.tabLayout.addTab(sheetBinding.tabLayout.newTab().setText(KINDS[i] + "(" + resources.get(i).size() + ")"));
        }
        sheetBinding.recyclerView.setAdapter(adapter(0));
        sheetBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                sheetBinding.recyclerView.setAdapter(adapter(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private RecyclerView.Adapter<?> adapter(int kind) {
        ArrayList<HashMap<String, Object>> list = resources.get(kind);
        if (kind == 0) {
            SniffingImageAdapter adapter = new SniffingImageAdapter(this, list);
            adapter.setmOnItemClickListener((view, position) -> switchSheet(list.get(position), kind));
            return adapter;
        } else if (kind == 1) {
            SniffingAudioAdapter adapter = new SniffingAudioAdapter(this, list);
            adapter.setmOnItemClickListener((view, position) -> switchSheet(list.get(position), kind));
            return adapter;
        } else if (kind == 2) {
            SniffingVideoAdapter adapter = new SniffingVideoAdapter(this, list);
            adapter.setmOnItemClickListener((view, position) -> switchSheet(list.get(position), kind));
            return adapter;
        }
        SniffingOtherAdapter adapter = new SniffingOtherAdapter(this, list);
        adapter.setmOnItemClickListener((view, position) -> switchSheet(list.get(position), kind));
        return adapter;
    }

    /** The sheet for one resource: view it, download it into its kind's folder, copy its link. */
    private void switchSheet(HashMap<String, Object> resource, int kind) {
        String url = String.valueOf(resource.get("url"));
        View view = getLayoutInflater().inflate(R.layout.dialog_sniffing_switch, null);
        BottomSheetDialog dialog = Utils.sheet(this, view);
        MaterialButton button1 = view.findViewById(R.id.button1);
        MaterialButton button2 = view.findViewById(R.id.button2);
        MaterialButton button3 = view.findViewById(R.id.button3);
        button1.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, kind == 0 ? PhotoActivity.class : BrowerActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        });
        button2.setOnClickListener(v -> {
            dialog.dismiss();
            String folder = new String[]{AppConfig.saved_path_image, AppConfig.saved_path_audio, AppConfig.saved_path_video, AppConfig.saved_path_other}[kind];
            String ext = String.valueOf(resource.get("type"));
            FancyToast.makeText(this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
            Aria.download(this).load(url)
                    .setFilePath(folder + System.currentTimeMillis() + (ext.isEmpty() ? "" : "." + ext))
                    .create();
        });
        button3.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.copy(this, url);
        });
    }
}
