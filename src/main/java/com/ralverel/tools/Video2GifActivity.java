package com.ralverel.tools;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityVideo2gifBinding;
import com.ralverel.tools.databinding.DialogMediaLoadingBinding;
import com.ralverel.tools.utils.FileUtil;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Turns the picked video into a GIF in 图片/: one frame every 200 ms (at most the first 10 s),
 * scaled to at most 320 px wide.
 */
public class Video2GifActivity extends AppCompatActivity {
    private static final int FRAME_MS = 200;
    private static final int MAX_FRAMES = 50;
    private static final int MAX_WIDTH = 320;
    private ActivityVideo2gifBinding binding;
    private Uri uri;
    private AlertDialog dialog;
    private DialogMediaLoadingBinding loading;
    private volatile boolean cancel;
    private int shown = -1;
    private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
        if (result != null) {
            uri = result;
            binding.textView.setText(result.getLastPathSegment());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideo2gifBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        binding.toolbar.setTitle("视频转GIF");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.card.setOnClickListener(v -> picker.launch("video/*"));
        binding.button1.setOnClickListener(v -> {
            if (uri == null) {
                FancyToast.makeText(this, "请先选择视频", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                return;
            }
            showLoading();
            File out = new File(AppConfig.saved_path_image, "视频转GIF_" + System.currentTimeMillis() + ".gif");
            new Thread(() -> {
                Exception error = null;
                try {
                    convert(uri, out);
                } catch (Exception e) {
                    error = e;
                }
                done(out, error);
            }).start();
        });
    }

    private void convert(Uri source, File out) throws IOException {
        FileUtil.makeDir(AppConfig.saved_path_image);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (OutputStream os = new FileOutputStream(out)) {
            retriever.setDataSource(this, source);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int count = (int) Math.max(1, Math.min(duration == null ? 0 : Long.parseLong(duration) / FRAME_MS, MAX_FRAMES));
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(os);
            encoder.setRepeat(0);
            encoder.setDelay(FRAME_MS);
            int added = 0;
            for (int i = 0; i < count && !cancel; i++) {
                Bitmap frame = retriever.getFrameAtTime(i * FRAME_MS * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame != null) {
                    if (frame.getWidth() > MAX_WIDTH) {
                        frame = Bitmap.createScaledBitmap(frame, MAX_WIDTH, frame.getHeight() * MAX_WIDTH / frame.getWidth(), true);
                    }
                    encoder.addFrame(frame);
                    added++;
                }
                progress((i + 1) * 100 / count);
            }
            encoder.finish();
            if (added == 0) {
                throw new IOException("无法读取视频画面");
            }
        } finally {
            retriever.release();
        }
    }

    private void showLoading() {
        cancel = false;
        shown = -1;
        loading = DialogMediaLoadingBinding.inflate(getLayoutInflater());
        loading.tvDes.setText("正在转换GIF");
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
                out.delete();
                FancyToast.makeText(this, cancel ? "已取消" : "转换失败：" + error.getMessage(), FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            } else {
                FancyToast.makeText(this, "已保存至：" + out.getPath(), FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
            }
        });
    }
}
