/*
 * Lets the user pick a GIF, previews it with Glide and, on request, decodes every frame with
 * Glide's standalone GIF decoder and writes each frame as a PNG. The split runs on
 * MediaToolActivity's worker thread and reports percent after each frame. It stops between frames
 * once cancel is set, after which the base class deletes the folder and its files. On success,
 * saved shows the folder path.
 */
package com.ralverel.tools;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityGifSplitBinding;
import com.ralverel.tools.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the picked GIF and saves each of its frames as a PNG (1.png, 2.png, ...) into a new folder
 * under 图片/.
 */
public class GifSplitActivity extends MediaToolActivity {
    private ActivityGifSplitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGifSplitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setup(binding.toolbar, "GIF分解", "image/gif", binding.card, binding.button1);
        binding.button2.setOnClickListener(v -> {
            if (ready(uri, "GIF")) {
                // This is a folder name rather than a file: split creates the folder and fills it
                // with the frames.
                File out = new File(AppConfig.saved_path_image, "GIF分解_" + System.currentTimeMillis());
                start("正在分解GIF", "分解失败：", out, () -> split(uri, out));
            }
        });
    }

    @Override
    protected void picked(Uri result) {
        binding.lj.setText(result.getLastPathSegment());
        // Clears the path shown for an earlier split, because a new GIF has been picked.
        binding.textView.setText("");
        Glide.with(this).asGif().load(result).into(binding.imageView3);
    }

    @Override
    protected void saved(File out) {
        binding.textView.setText("已保存至：" + out.getPath());
    }

    private void split(Uri source, File dir) throws IOException {
        // The decoder takes the whole GIF as one byte array, so the stream is first buffered in
        // memory.
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(source)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                data.write(buffer, 0, n);
            }
        }
        // BitmapPoolAdapter is Glide's pool that keeps nothing, so each frame is a newly allocated
        // bitmap; ARGB_8888 keeps full color and transparency.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.setDefaultBitmapConfig(Bitmap.Config.ARGB_8888);
        // A status other than STATUS_OK, or zero frames, is reported as an invalid GIF before any
        // folder is made.
        if (decoder.read(data.toByteArray()) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IOException("不是有效的GIF");
        }
        FileUtil.makeDir(dir.getPath());
        int count = decoder.getFrameCount();
        for (int i = 0; i < count && !cancel; i++) {
            // The decoder starts before the first frame, so advance must come before getNextFrame;
            // the first call moves to frame 0.
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame == null) {
                throw new IOException("第" + (i + 1) + "帧解码失败");
            }
            // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
            try (OutputStream os = new FileOutputStream(new File(dir, (i + 1) + ".png"))) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            // Example: with 8 frames, the third write reports 3 * 100 / 8 = 37 percent after
            // integer division.
            progress((i + 1) * 100 / count);
        }
        decoder.clear();
    }
}
