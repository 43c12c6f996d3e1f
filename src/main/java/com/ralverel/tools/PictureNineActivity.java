package com.ralverel.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityPictureNineBinding;
import com.ralverel.tools.databinding.DialogMediaLoadingBinding;
import com.ralverel.tools.utils.FileUtil;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Cuts the picked picture's centre square into a 3×3 grid, previews the pieces as a moments post
 * and saves them into 图片/ in reading order (九宫格_time_1.png ... _9.png).
 */
public class PictureNineActivity extends AppCompatActivity {
    private ActivityPictureNineBinding binding;
    private Bitmap[] pieces;
    private AlertDialog dialog;
    private DialogMediaLoadingBinding loading;
    private volatile boolean cancel;
    private int shown = -1;
    private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
        if (result != null) {
            cut(result);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPictureNineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        binding.toolbar.setTitle("九宫格切图");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button1.setOnClickListener(v -> picker.launch("image/*"));
        binding.button2.setOnClickListener(v -> {
            if (pieces == null) {
                FancyToast.makeText(this, "请先选择图片", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                return;
            }
            showLoading();
            File out = new File(AppConfig.saved_path_image);
            String name = "九宫格_" + System.currentTimeMillis() + "_";
            Bitmap[] saving = pieces;
            new Thread(() -> {
                Exception error = null;
                try {
                    FileUtil.makeDir(out.getPath());
                    for (int i = 0; i < saving.length && !cancel; i++) {
                        try (OutputStream os = new FileOutputStream(new File(out, name + (i + 1) + ".png"))) {
                            saving[i].compress(Bitmap.CompressFormat.PNG, 100, os);
                        }
                        progress((i + 1) * 100 / saving.length);
                    }
                } catch (Exception e) {
                    error = e;
                }
                done(out, error);
            }).start();
        });
    }

    private void cut(Uri source) {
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

    private void showLoading() {
        cancel = false;
        shown = -1;
        loading = DialogMediaLoadingBinding.inflate(getLayoutInflater());
        loading.tvDes.setText("正在保存图片");
        dialog = new AlertDialog.Builder(this).setView(loading.getRoot()).setCancelable(false).create();
        loading.tvCancel.setOnClickListener((View v) -> {
            cancel = true;
            dialog.dismiss();
        });
        dialog.show();
    }

    private void progress(int percent) {
        if (percent != shown) {
            shown = percent;
            runOnUiThread(() -> {
                loading.pbLoading.setProgressCompat(percent, true);
                loading.tvProgress.setText(percent + "%");
            });
        }
    }

    private void done(File out, Exception error) {
        runOnUiThread(() -> {
            dialog.dismiss();
            if (cancel || error != null) {
                FancyToast.makeText(this, cancel ? "已取消" : "保存失败：" + error.getMessage(), FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            } else {
                binding.tvResult.setText("九张图片已保存至：" + out.getPath());
                FancyToast.makeText(this, "已保存至：" + out.getPath(), FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
            }
        });
    }
}
