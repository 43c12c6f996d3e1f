package com.ralverel.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityPictureNineBinding;
import com.ralverel.tools.utils.FileUtil;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Cuts the picked picture's centre square into a 3×3 grid, previews the pieces as a moments post
 * and saves them into 图片/ in reading order (九宫格_time_1.png ... _9.png).
 */
public class PictureNineActivity extends MediaToolActivity {
    private ActivityPictureNineBinding binding;
    private Bitmap[] pieces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPictureNineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setup(binding.toolbar, "九宫格切图", "image/*", binding.button1);
        binding.button2.setOnClickListener(v -> {
            if (ready(pieces, "图片")) {
                File out = new File(AppConfig.saved_path_image);
                String name = "九宫格_" + System.currentTimeMillis() + "_";
                Bitmap[] saving = pieces;
                start("正在保存图片", "保存失败：", out, () -> {
                    FileUtil.makeDir(out.getPath());
                    for (int i = 0; i < saving.length && !cancel; i++) {
                        try (OutputStream os = new FileOutputStream(new File(out, name + (i + 1) + ".png"))) {
                            saving[i].compress(Bitmap.CompressFormat.PNG, 100, os);
                        }
                        progress((i + 1) * 100 / saving.length);
                    }
                });
            }
        });
    }

    /** Keeps the 图片/ folder and the pieces already saved. */
    @Override
    protected void discard(File out) {
    }

    @Override
    protected void saved(File out) {
        binding.tvResult.setText("九张图片已保存至：" + out.getPath());
    }

    @Override
    protected void picked(Uri source) {
        Bitmap picture = null;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException ignored) {
            // reported below like an undecodable file
        }
        if (picture == null || Math.min(picture.getWidth(), picture.getHeight()) < 3) {
            FancyToast.makeText(this, "无法读取图片", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            return;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight()) / 3;
        int left = (picture.getWidth() - side * 3) / 2;
        int top = (picture.getHeight() - side * 3) / 2;
        ImageView[] views = {binding.ivImage1, binding.ivImage2, binding.ivImage3, binding.ivImage4, binding.ivImage5, binding.ivImage6, binding.ivImage7, binding.ivImage8, binding.ivImage9};
        pieces = new Bitmap[9];
        for (int i = 0; i < 9; i++) {
            pieces[i] = Bitmap.createBitmap(picture, left + i % 3 * side, top + i / 3 * side, side, side);
            views[i].setImageBitmap(pieces[i]);
        }
        binding.tvResult.setText("");
        binding.layoutResult.setVisibility(View.VISIBLE);
    }
}
