package com.ralverel.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ralverel.tools.adapter.WallpaperTwoAdapter;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityTujiBinding;
import com.ralverel.tools.databinding.DialogTjBinding;
import com.ralverel.tools.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A parsed picture set: the "text" extra with a copy button and the "imgs" extra's pictures, each
 * downloadable, or all at once with the fab.
 */
public class TujiActivity extends AppCompatActivity {
    private ActivityTujiBinding binding;
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTujiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.toolbar(this, binding.toolBar, "图集");

        String text = getIntent().getStringExtra("text");
        binding.text.setText(text);
        binding.copy.setOnClickListener(v -> Utils.copy(this, text));
        for (String img : getIntent().getStringArrayListExtra("imgs")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("img", img);
            listmap.add(map);
        }
        WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(this, listmap);
        adapter.setmOnItemClickListener((view, position) -> showPicture(text, String.valueOf(listmap.get(position).get("img"))));
        binding.recyclerView.setAdapter(adapter);
        binding.fab.setOnClickListener(v -> {
            for (HashMap<String, Object> map : listmap) {
                download(String.valueOf(map.get("img")));
            }
            FancyToast.makeText(this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
        });
    }

    private void showPicture(String text, String img) {
        DialogTjBinding sheet = DialogTjBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = Utils.sheet(this, sheet.getRoot());
        sheet.text.setText(text);
        sheet.cover.setText(img);
        sheet.copy.setOnClickListener(v -> Utils.copy(this, text));
        sheet.downImg.setOnClickListener(v -> {
            dialog.dismiss();
            download(img);
            FancyToast.makeText(this, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
        });
    }

    /** Named by the time and the link, so the pictures of one set saved at once do not collide. */
    private void download(String img) {
        Aria.download(this).load(img)
                .setFilePath(AppConfig.saved_path_image + System.currentTimeMillis() + "_" + Math.abs(img.hashCode()) + ".png")
                .create();
    }
}
