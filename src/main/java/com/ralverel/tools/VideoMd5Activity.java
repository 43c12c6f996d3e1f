package com.ralverel.tools;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityVideoMd5Binding;
import com.ralverel.tools.databinding.DialogMediaLoadingBinding;
import com.ralverel.tools.utils.FileUtil;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.Random;

/**
 * Copies the picked video into 视频/ with a few random bytes appended, so the copy plays the same
 * but has another MD5; both MD5s are shown in lj.
 */
public class VideoMd5Activity extends AppCompatActivity {
    private ActivityVideoMd5Binding binding;
    private Uri uri;
    private AlertDialog dialog;
    private DialogMediaLoadingBinding loading;
    private volatile boolean cancel;
    private int shown = -1;
    private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
        if (result != null) {
            uri = result;
            binding.lj.setText(result.getLastPathSegment());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoMd5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        binding.toolbar.setTitle("视频MD5修改");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.card.setOnClickListener(v -> picker.launch("video/*"));
        binding.button1.setOnClickListener(v -> picker.launch("video/*"));
        binding.button2.setOnClickListener(v -> {
            if (uri == null) {
                FancyToast.makeText(this, "请先选择视频", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                return;
            }
            showLoading();
            File out = new File(AppConfig.saved_path_video, "MD5_" + System.currentTimeMillis() + ".mp4");
            new Thread(() -> {
                Exception error = null;
                String[] md5 = null;
                try {
                    md5 = copy(uri, out);
                } catch (Exception e) {
                    error = e;
                }
                String[] result = md5;
                runOnUiThread(() -> {
                    if (result != null) {
                        binding.lj.setText("原MD5：" + result[0] + "\n新MD5：" + result[1]);
                    }
                });
                done(out, error);
            }).start();
        });
    }

    /** Writes the copy with the appended bytes; returns the old and the new MD5. */
    private String[] copy(Uri source, File out) throws IOException, NoSuchAlgorithmException {
        FileUtil.makeDir(AppConfig.saved_path_video);
        MessageDigest before = MessageDigest.getInstance("MD5");
        MessageDigest after = MessageDigest.getInstance("MD5");
        long length = 0;
        try (Cursor cursor = getContentResolver().query(source, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                length = cursor.getLong(0);
            }
        }
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream os = new FileOutputStream(out)) {
            long copied = 0;
            byte[] buffer = new byte[64 * 1024];
            int n;
            while (!cancel && (n = in.read(buffer)) > 0) {
                before.update(buffer, 0, n);
                after.update(buffer, 0, n);
                os.write(buffer, 0, n);
                copied += n;
                progress(length > 0 ? (int) (copied * 100 / length) : 0);
            }
            byte[] tail = new byte[16];
            new Random().nextBytes(tail);
            after.update(tail);
            os.write(tail);
        }
        return new String[]{hex(before.digest()), hex(after.digest())};
    }

    private static String hex(byte[] digest) {
        return String.format("%032x", new BigInteger(1, digest));
    }

    private void showLoading() {
        cancel = false;
        shown = -1;
        loading = DialogMediaLoadingBinding.inflate(getLayoutInflater());
        loading.tvDes.setText("正在修改MD5");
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
                FancyToast.makeText(this, cancel ? "已取消" : "修改失败：" + error.getMessage(), FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            } else {
                FancyToast.makeText(this, "已保存至：" + out.getPath(), FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
            }
        });
    }
}
