/*
 * Checks three picture tools, GIF splitting, nine-square cutting and video to GIF, under native
 * graphics so pixels can be compared. Each test builds its input from real bitmaps and moves
 * through the tool with VideoToolsTest's open, pick and start: open the tool, answer the picker
 * with the file, press start and take the saved path from the toast. It then decodes the output
 * and compares sizes and sampled pixels. frame, near and decode are shared helpers, and COLORS
 * pairs colour i with frame i throughout.
 */
package com.ralverel.tools;

import static com.ralverel.tools.VideoToolsTest.open;
import static com.ralverel.tools.VideoToolsTest.pick;
import static com.ralverel.tools.VideoToolsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ralverel.tools.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Picture tools on Home2, under native graphics so bitmaps hold real pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PictureToolsTest {
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /** Left half in the colour, right half white. */
    static Bitmap frame(int color, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(bitmap).drawRect(0, 0, w / 2f, h, paint);
        return bitmap;
    }

    /** GIF colours are quantized: each channel close enough. */
    static void near(int expected, int actual) {
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), d < 40);
    }

    /**
     * BitmapFactory returns null for bytes it cannot decode, so a bad file fails at the first
     * getWidth call.
     */
    static Bitmap decode(File png) throws Exception {
        byte[] data = Files.readAllBytes(png.toPath());
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Test
    public void gifSplitSavesEveryFrameAsPng() throws Exception {
        GifSplitActivity activity = open(GifSplitActivity.class, R.id.giffj);
        File gif = new File(activity.getCacheDir(), "anim.gif");
        // Three 20×10 frames, red, green then blue, each shown 100 ms.
        try (FileOutputStream os = new FileOutputStream(gif)) {
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(os);
            encoder.setDelay(100);
            for (int color : COLORS) {
                encoder.addFrame(frame(color, 20, 10));
            }
            encoder.finish();
        }
        pick(activity, R.id.card, gif);
        assertEquals("anim.gif", ((TextView) activity.findViewById(R.id.lj)).getText().toString());
        ImageView shown = activity.findViewById(R.id.imageView3);
        // The preview loads asynchronously, so the frame count is read only once the drawable is a
        // GifDrawable.
        Web.until(() -> shown.getDrawable() instanceof GifDrawable);
        assertEquals(3, ((GifDrawable) shown.getDrawable()).getFrameCount());
        File dir = start(activity, R.id.button2);
        assertTrue(dir.getPath().startsWith(AppConfig.saved_path_image));
        String[] names = dir.list();
        // File order from list is not guaranteed; sorting pairs names[i] with COLORS[i], and plain
        // string order works for 1 to 3.
        Arrays.sort(names);
        assertEquals(Arrays.asList("1.png", "2.png", "3.png"), Arrays.asList(names));
        for (int i = 0; i < 3; i++) {
            Bitmap png = decode(new File(dir, names[i]));
            assertEquals(20, png.getWidth());
            assertEquals(10, png.getHeight());
            near(COLORS[i], png.getPixel(3, 5));
            near(Color.WHITE, png.getPixel(16, 5));
        }
        // The saved folder is also shown on screen with the same prefix the toast carries.
        assertEquals("已保存至：" + dir.getPath(), ((TextView) activity.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void pictureNineCutsPreviewsAndSavesNineSquares() throws Exception {
        PictureNineActivity activity = open(PictureNineActivity.class, R.id.jggqt);
        // 100×90: the centre 90×90 square (x 5..95) holds nine 30×30 colour blocks; the edges are black
        int[] palette = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, Color.WHITE, 0xFF804020};
        Bitmap picture = Bitmap.createBitmap(100, 90, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLACK);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        for (int i = 0; i < 9; i++) {
            paint.setColor(palette[i]);
            // Block i sits at column i % 3 and row i / 3; for example i = 4 spans x 35–65 and y
            // 30–60, the exact centre.
            canvas.drawRect(5 + i % 3 * 30, i / 3 * 30, 5 + i % 3 * 30 + 30, i / 3 * 30 + 30, paint);
        }
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        pick(activity, R.id.button1, file);
        // Picking alone shows the result area with its previews; the middle preview must be block
        // 4, 30 wide, with its own colour at its centre.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_result).getVisibility());
        Bitmap middle = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_image5)).getDrawable()).getBitmap();
        assertEquals(30, middle.getWidth());
        assertEquals(palette[4], middle.getPixel(15, 15));
        File dir = start(activity, R.id.button2);
        File[] pieces = dir.listFiles((d, name) -> name.startsWith("九宫格_"));
        // Sorting by path lines the pieces up by their single-digit suffix _1 to _9, so pieces[i]
        // matches palette[i].
        Arrays.sort(pieces);
        assertEquals(9, pieces.length);
        for (int i = 0; i < 9; i++) {
            assertTrue(pieces[i].getName().endsWith("_" + (i + 1) + ".png"));
            Bitmap piece = decode(pieces[i]);
            assertEquals(30, piece.getWidth());
            assertEquals(30, piece.getHeight());
            // Both corners must hold the block colour. The output is a lossless PNG, so equality
            // is exact, and a crop shifted by even one pixel would pick up the black border or a
            // neighbouring block.
            assertEquals(palette[i], piece.getPixel(0, 0));
            assertEquals(palette[i], piece.getPixel(29, 29));
        }
    }

    @Test
    public void video2GifTakesAFrameEvery200Ms() throws Exception {
        Video2GifActivity activity = open(Video2GifActivity.class, R.id.sp2gif);
        File file = new File(activity.getCacheDir(), "clip.mp4");
        // The bytes only make the file exist; what the tool reads comes from the metadata and
        // frames registered below for this file's Uri.
        Files.write(file.toPath(), new byte[64]);
        DataSource source = DataSource.toDataSource(activity, Uri.fromFile(file));
        // A 600 ms clip with frames at 0, 200 000 and 400 000 µs, one every 200 ms, so the GIF
        // should have exactly three frames, each delayed 200 ms.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "600");
        for (int i = 0; i < 3; i++) {
            ShadowMediaMetadataRetriever.addFrame(source, i * 200_000L, frame(COLORS[i], 40, 30));
        }
        pick(activity, R.id.card, file);
        assertEquals("clip.mp4", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        File gif = start(activity, R.id.button1);
        assertTrue(gif.getPath().startsWith(AppConfig.saved_path_image));
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        assertEquals(GifDecoder.STATUS_OK, decoder.read(Files.readAllBytes(gif.toPath())));
        assertEquals(3, decoder.getFrameCount());
        for (int i = 0; i < 3; i++) {
            // The decoder starts before the first frame, so it must advance before each
            // getNextDelay and getNextFrame.
            decoder.advance();
            assertEquals(200, decoder.getNextDelay());
            Bitmap bitmap = decoder.getNextFrame();
            assertEquals(40, bitmap.getWidth());
            near(COLORS[i], bitmap.getPixel(5, 15));
            near(Color.WHITE, bitmap.getPixel(35, 15));
        }
    }
}
