package com.ralverel.tools;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityGifSplitBinding;
import com.ralverel.tools.databinding.DialogMediaLoadingBinding;
import com.ralverel.tools.utils.FileUtil;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Shows the picked GIF and saves each of its frames as a PNG (1.png, 2.png, ...) into a new folder
 * under 图片/.
 */
public class GifSplitActivity extends AppCompatActivity {
    private ActivityGifSplitBinding binding;
    private Uri uri;
    private AlertDialog dialog;
    private DialogMediaLoadingBinding loading;
    private volatile boolean cancel;
    private int shown = -1;
    private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
        if (result != null) {
            uri = result;
            binding.lj.setText(result.getLastPathSegment());
            binding.textView.setText("");
            Glide.with(this).asGif().load(result).into(binding.imageView3);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGifSplitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        binding.toolbar.setTitle("GIF分解");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.card.setOnClickListener(v -> picker.launch("image/gif"));
        binding.button1.setOnClickListener(v -> picker.launch("image/gif"));
        binding.button2.setOnClickListener(v -> {
            if (uri == null) {
                FancyToast.makeText(this, "请先选择GIF", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                return;
            }
            showLoading();
            File out = new File(AppConfig.saved_path_image, "GIF分解_" + System.currentTimeMillis());
            new Thread(() -> {
                Exception error = null;
                try {
                    split(uri, out);
                } catch (Exception e) {
                    error = e;
                }
                done(out, error);
            }).start();
        });
    }

    private void split(Uri source, File dir) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(source)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                data.write(buffer, 0, n);
            }
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.setDefaultBitmapConfig(Bitmap.Config.ARGB_8888);
        if (decoder.read(data.toByteArray()) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IOException("不是有效的GIF");
        }
        FileUtil.makeDir(dir.getPath());
        int count = decoder.getFrameCount();
        for (int i = 0; i < count && !cancel; i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame == null) {
                throw new IOException("第" + (i + 1) + "帧解码失败");
            }
            try (OutputStream os = new FileOutputStream(new File(dir, (i + 1) + ".png"))) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            progress((i + 1) * 100 / count);
        }
        decoder.clear();
    }

    private void showLoading() {
        cancel = false;
        shown = -1;
        loading = DialogMediaLoadingBinding.inflate(getLayoutInflater());
        loading.tvDes.setText("正在分解GIF");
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
                File[] frames = out.listFiles();
                for (int i = 0; frames != null && i < frames.length; i++) {
                    frames[i].delete();
                }
                out.delete();
                FancyToast.makeText(this, cancel ? "已取消" : "分解失败：" + error.getMessage(), FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            } else {
                binding.textView.setText("已保存至：" + out.getPath());
                FancyToast.makeText(this, "已保存至：" + out.getPath(), FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
            }
        });
    }
}
