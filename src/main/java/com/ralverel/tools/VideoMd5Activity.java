package com.ralverel.tools;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityVideoMd5Binding;
import com.ralverel.tools.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Copies the picked video into 视频/ with a few random bytes appended, so the copy plays the same
 * but has another MD5; both MD5s are shown in lj.
 */
public class VideoMd5Activity extends MediaToolActivity {
    private ActivityVideoMd5Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoMd5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setup(binding.toolbar, "视频MD5修改", "video/*", binding.card, binding.button1);
        binding.button2.setOnClickListener(v -> {
            if (ready(uri, "视频")) {
                File out = new File(AppConfig.saved_path_video, "MD5_" + System.currentTimeMillis() + ".mp4");
                start("正在修改MD5", "修改失败：", out, () -> {
                    String[] md5 = copy(uri, out);
                    runOnUiThread(() -> binding.lj.setText("原MD5：" + md5[0] + "\n新MD5：" + md5[1]));
                });
            }
        });
    }

    @Override
    protected void picked(Uri result) {
        binding.lj.setText(result.getLastPathSegment());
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
}
