package com.ralverel.tools;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityExtractAudioBinding;
import com.ralverel.tools.databinding.DialogMediaLoadingBinding;
import com.ralverel.tools.utils.FileUtil;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Copies the audio track of a picked video, without re-encoding, into an .m4a file in 音频/.
 */
public class ExtractAudioActivity extends AppCompatActivity {
    private ActivityExtractAudioBinding binding;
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
        binding = ActivityExtractAudioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        binding.toolbar.setTitle("视频提取音频");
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
            File out = new File(AppConfig.saved_path_audio, "音频_" + System.currentTimeMillis() + ".m4a");
            new Thread(() -> {
                Exception error = null;
                try {
                    extract(uri, out);
                } catch (Exception e) {
                    error = e;
                }
                done(out, error);
            }).start();
        });
    }

    private void extract(Uri source, File out) throws IOException {
        FileUtil.makeDir(AppConfig.saved_path_audio);
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(this, source, null);
            int track = -1;
            for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
                if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    track = i;
                }
            }
            if (track < 0) {
                throw new IOException("该视频没有音轨");
            }
            MediaFormat format = extractor.getTrackFormat(track);
            long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            extractor.selectTrack(track);
            MediaMuxer muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int outTrack = muxer.addTrack(format);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!cancel) {
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                // the muxer takes the sample from the buffer's start, whatever the read left its position at
                buffer.position(0);
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                muxer.writeSampleData(outTrack, buffer, info);
                extractor.advance();
                progress(duration > 0 ? (int) (info.presentationTimeUs * 100 / duration) : 0);
            }
            muxer.stop();
            muxer.release();
        } finally {
            extractor.release();
        }
    }

    private void showLoading() {
        cancel = false;
        shown = -1;
        loading = DialogMediaLoadingBinding.inflate(getLayoutInflater());
        loading.tvDes.setText("正在提取音频");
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
                FancyToast.makeText(this, cancel ? "已取消" : "提取失败：" + error.getMessage(), FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            } else {
                FancyToast.makeText(this, "已保存至：" + out.getPath(), FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
            }
        });
    }
}
