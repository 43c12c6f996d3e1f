/*
 * Checks the video tools: audio extraction, compression and MD5 change, plus the guard every tool
 * keeps when nothing is picked. The static helpers open, pick and start are shared with
 * PictureToolsTest; used in that order, they open a tool from the main screen's second tab, answer
 * its file picker and wait for the save. The test plays the device through Robolectric's media
 * shadows: extractor tracks are registered against the picked file's Uri, and a fake H.264 encoder
 * is registered for compression. The saved bytes then show exactly which track or codec output was
 * written.
 */
package com.ralverel.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaCrypto;
import android.net.Uri;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralverel.tools.config.AppConfig;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Video tools on Home2, the test playing the device: picker answer and media shadows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /**
     * Byte i is i * 7 + seed cut to 8 bits, so it wraps every 256; seed 5 gives 5, 12, 19, …
     * Different seeds make the video and audio samples tell apart in the output.
     */
    static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (i * 7 + seed);
        }
        return b;
    }

    /** Opens a Home2 tool the way a user does: second tab, then the tool's card. */
    static <T extends Activity> T open(Class<T> type, int card) {
        MainActivity main = Web.main();
        ((ViewGroup) main.findViewById(R.id.bottomNavigationView)).getChildAt(1).performClick();
        Web.until(() -> main.findViewById(card) != null && main.findViewById(card).isShown());
        Web.tap(main, main.findViewById(card));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the picker and answers it with the file. */
    static Uri pick(Activity activity, int button, File file) {
        activity.findViewById(button).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Uri uri = Uri.fromFile(file);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        Web.until(() -> true);
        return uri;
    }

    /** Starts the work and returns the saved path named by the toast. */
    static File start(Activity activity, int button) {
        // Clearing old toasts first keeps an earlier toast from ending the wait. The dialog must
        // be up right after the click and gone once the toast comes, and substring(5) drops the
        // five-character prefix to leave the path.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Web.until(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("已保存至："));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return new File(toast.substring(5));
    }

    /**
     * Registers two tracks under the same file Uri, a 64×48 H.264 video first and then 44.1 kHz
     * stereo audio, each 1 s long. The video bit rate is its sample size × 8, so 1 s of it is
     * exactly those bytes; 4096 bytes gives 32 768 bit/s.
     */
    static File video(Activity activity, byte[] videoSamples, byte[] audioSamples) throws Exception {
        File file = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), bytes(100, 1));
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 64, 48);
        video.setInteger(MediaFormat.KEY_BIT_RATE, videoSamples.length * 8);
        video.setLong(MediaFormat.KEY_DURATION, 1_000_000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity, Uri.fromFile(file)), video, videoSamples);
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        audio.setLong(MediaFormat.KEY_DURATION, 1_000_000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity, Uri.fromFile(file)), audio, audioSamples);
        return file;
    }

    @Test
    public void extractAudioSavesTheAudioTrackOnly() throws Exception {
        ExtractAudioActivity activity = open(ExtractAudioActivity.class, R.id.sptqyp);
        byte[] audio = bytes(3000, 5);
        File file = video(activity, bytes(5000, 9), audio);
        pick(activity, R.id.button1, file);
        assertEquals("clip.mp4", ((TextView) activity.findViewById(R.id.lj)).getText().toString());
        File saved = start(activity, R.id.button2);
        assertTrue(saved.getPath(), saved.getPath().startsWith(AppConfig.saved_path_audio));
        // The saved file must equal the audio samples byte for byte, with nothing of the video
        // track.
        assertArrayEquals(audio, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void compressReencodesTheVideoAtHalfTheBitRate() throws Exception {
        VideoCompressActivity activity = open(VideoCompressActivity.class, R.id.spys);
        byte[] video = bytes(4096, 3);
        byte[] audio = bytes(700, 8);
        File file = video(activity, video, audio);
        MediaFormat[] configured = new MediaFormat[1];
        // the device's H.264 encoder: every other byte, as if it halved the data
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(512, 512, new ShadowMediaCodec.CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                // For odd-length input the last byte is kept and nothing is skipped after it.
                while (in.hasRemaining()) {
                    out.put(in.get());
                    if (in.hasRemaining()) {
                        in.get();
                    }
                }
            }

            @Override
            public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                configured[0] = format;
            }
        }));
        pick(activity, R.id.card, file);
        File saved = start(activity, R.id.button2);
        assertTrue(saved.getPath().startsWith(AppConfig.saved_path_video));
        // Half of 4096 × 8 is 16 384 bit/s; at 1 s the encoder output is 2048 bytes, video[0],
        // video[2], … placed before the 700 audio bytes.
        assertEquals(4096 * 8 / 2, configured[0].getInteger(MediaFormat.KEY_BIT_RATE));
        byte[] out = Files.readAllBytes(saved.toPath());
        // video track first (the encoder's output: 1 s at half the bit rate), then the audio track as it was
        assertEquals(2048 + 700, out.length);
        for (int i = 0; i < 2048; i++) {
            assertEquals(video[2 * i], out[i]);
        }
        assertArrayEquals(audio, Arrays.copyOfRange(out, 2048, out.length));
    }

    @Test
    public void md5CopyDiffersAndShowsBothSums() throws Exception {
        VideoMd5Activity activity = open(VideoMd5Activity.class, R.id.spfcf);
        File file = new File(activity.getCacheDir(), "movie.mp4");
        byte[] video = bytes(200_000, 4);
        Files.write(file.toPath(), video);
        pick(activity, R.id.button1, file);
        File saved = start(activity, R.id.button2);
        assertTrue(saved.getPath().startsWith(AppConfig.saved_path_video));
        byte[] out = Files.readAllBytes(saved.toPath());
        // The copy must start with the whole original and be longer, so the extra bytes alone must
        // change the sum, and the label shows both sums.
        assertArrayEquals(video, Arrays.copyOf(out, video.length));
        assertTrue(out.length > video.length);
        String before = md5(video), after = md5(out);
        assertFalse(before.equals(after));
        assertEquals("原MD5：" + before + "\n新MD5：" + after, ((TextView) activity.findViewById(R.id.lj)).getText().toString());
    }

    static String md5(byte[] data) throws Exception {
        // Signum 1 keeps the digest positive, and %032x pads leading zeros so every sum has 32 hex
        // digits.
        return String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    @Test
    public void everyToolRefusesToStartWithNothingPicked() {
        // The three arrays are parallel by index. Video2GifActivity starts from button1 and the
        // others from button2, and each must only toast its message: no dialog and no started
        // activity.
        Class<?>[] tools = {ExtractAudioActivity.class, VideoCompressActivity.class, VideoMd5Activity.class, GifSplitActivity.class, PictureNineActivity.class, Video2GifActivity.class};
        int[] cards = {R.id.sptqyp, R.id.spys, R.id.spfcf, R.id.giffj, R.id.jggqt, R.id.sp2gif};
        String[] messages = {"请先选择视频", "请先选择视频", "请先选择视频", "请先选择GIF", "请先选择图片", "请先选择视频"};
        for (int i = 0; i < tools.length; i++) {
            Activity activity = open(tools[i].asSubclass(Activity.class), cards[i]);
            ShadowToast.reset();
            activity.findViewById(tools[i] == Video2GifActivity.class ? R.id.button1 : R.id.button2).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertEquals(null, ShadowDialog.getLatestDialog());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }
}
