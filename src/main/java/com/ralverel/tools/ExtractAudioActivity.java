/*
 * Lets the user pick a video and copies its first audio track sample by sample into a new MPEG-4
 * file, without decoding. MediaToolActivity supplies the picker, the input check and the
 * background run behind a progress dialog. extract runs on that worker thread, reports percent
 * through progress and stops between samples once cancel is set, after which the base class
 * deletes the partial file.
 */
package com.ralverel.tools;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;

import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityExtractAudioBinding;
import com.ralverel.tools.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Copies the audio track of a picked video, without re-encoding, into an .m4a file in 音频/.
 */
public class ExtractAudioActivity extends MediaToolActivity {
    private ActivityExtractAudioBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExtractAudioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setup(binding.toolbar, "视频提取音频", "video/*", binding.card, binding.button1);
        binding.button2.setOnClickListener(v -> {
            if (ready(uri, "视频")) {
                // The timestamp in the name keeps each run's output apart.
                File out = new File(AppConfig.saved_path_audio, "音频_" + System.currentTimeMillis() + ".m4a");
                start("正在提取音频", "提取失败：", out, () -> extract(uri, out));
            }
        });
    }

    @Override
    protected void picked(Uri result) {
        binding.lj.setText(result.getLastPathSegment());
    }

    private void extract(Uri source, File out) throws IOException {
        // The folder must exist before MediaMuxer creates the file inside it.
        FileUtil.makeDir(AppConfig.saved_path_audio);
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(this, source, null);
            int track = -1;
            // Stops at the first track whose MIME type starts with audio/; if none matches, track
            // stays -1.
            for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
                if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    track = i;
                }
            }
            if (track < 0) {
                throw new IOException("该视频没有音轨");
            }
            MediaFormat format = extractor.getTrackFormat(track);
            // The duration is in microseconds when the container reports it, and 0 otherwise,
            // which keeps the reported progress at 0.
            long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            extractor.selectTrack(track);
            MediaMuxer muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The track format is copied unchanged, which lets the samples pass through without
            // re-encoding; addTrack has to come before start.
            int outTrack = muxer.addTrack(format);
            muxer.start();
            // The buffer must hold the largest sample; without KEY_MAX_INPUT_SIZE it is 1 << 20
            // bytes, 1 MiB.
            ByteBuffer buffer = ByteBuffer.allocate(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!cancel) {
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                // A negative size means the selected track has no more samples.
                if (size < 0) {
                    break;
                }
                // the muxer takes the sample from the buffer's start, whatever the read left its position at
                buffer.position(0);
                // Time and flags are read for the current sample before advance moves the
                // extractor on.
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                muxer.writeSampleData(outTrack, buffer, info);
                extractor.advance();
                // Example: at 45,000,000 µs of a 180,000,000 µs track, 45,000,000 * 100 /
                // 180,000,000 gives 25; the multiplication is done in long, so it does not
                // overflow.
                progress(duration > 0 ? (int) (info.presentationTimeUs * 100 / duration) : 0);
            }
            // A cancelled run also arrives here with a shortened but finished file, and done then
            // deletes it.
            muxer.stop();
            muxer.release();
        } finally {
            extractor.release();
        }
    }
}
