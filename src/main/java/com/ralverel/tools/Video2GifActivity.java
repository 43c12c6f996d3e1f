package com.ralverel.tools;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityVideo2gifBinding;
import com.ralverel.tools.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns the picked video into a GIF in 图片/: one frame every 200 ms (at most the first 10 s),
 * scaled to at most 320 px wide.
 */
public class Video2GifActivity extends MediaToolActivity {
    private static final int FRAME_MS = 200;
    private static final int MAX_FRAMES = 50;
    private static final int MAX_WIDTH = 320;
    private ActivityVideo2gifBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideo2gifBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setup(binding.toolbar, "视频转GIF", "video/*", binding.card);
        binding.button1.setOnClickListener(v -> {
            if (ready(uri, "视频")) {
                File out = new File(AppConfig.saved_path_image, "视频转GIF_" + System.currentTimeMillis() + ".gif");
                start("正在转换GIF", "转换失败：", out, () -> convert(uri, out));
            }
        });
    }

    @Override
    protected void picked(Uri result) {
        binding.textView.setText(result.getLastPathSegment());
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
}
