package com.ralverel.tools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.time.Duration;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/** Test helpers: the stand-in web server in stubs/web, and waiting for work done off the UI thread. */
final class Web {
    /**
     * Holds only static helpers.
     */
    private Web() {}

    /**
     * MainActivity as a user starts it on a device: INTERNET granted from the manifest, storage
     * allowed when the app asks, and room on the storage (Aria checks all three).
     */
    static MainActivity main() {
        return started().get();
    }

    /** The same start, handing back the controller that can destroy the screen. */
    static ActivityController<MainActivity> started() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // registerStats takes total, free and available block counts, here 1 << 20 = 1,048,576
        // each; at ShadowStatFs's 4096-byte blocks that is 4 GiB free.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Taps a view as a user does: scrolls it into the window, checks that all of it lies inside the
     * window, then touches its centre.
     */
    static void tap(Activity activity, View view) {
        // With immediate set to true there is no scroll animation, so one idle pass settles the
        // view.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // An always-true condition just drains the UI queue once, running the scroll and the
        // layout it caused.
        until(() -> true);
        View window = activity.getWindow().getDecorView();
        Rect shown = new Rect();
        // The whole view must show unclipped and inside the window, or the touch could miss it or
        // land on another view.
        assertTrue("not in the window: " + view, view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight()
                && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(shown));
        // Down and up share one time, so the pair reads as a tap, not a long press.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs the click, which the view posts after the up event rather than performing at once.
        until(() -> true);
    }

    /**
     * One copy per Robolectric sandbox; the system property below spans all sandboxes of the JVM.
     */
    private static Process server;
    /**
     * Kept for the life of the JVM, so other JVMs stay blocked in lock() until this one exits.
     */
    private static FileLock lock;

    /** Starts stubs/web/StubServer.java in its own JVM, once, and waits until it answers. */
    static synchronized void start() throws Exception {
        // once per JVM: each Robolectric sandbox loads this class anew, System is shared
        if (server != null || System.getProperty("stub.server.started") != null) {
            return;
        }

        // one stub server per machine (ports 80 and 443): JVMs of other checkouts wait their turn
        lock = FileChannel.open(Paths.get("/tmp/stub-server.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        // The same JDK runs the server as a single-file source program.
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // stub.data.dir and stub.net.dir must be set as system properties; the server source is
        // looked up in the parent of the data folder.
        Path data = Paths.get(System.getProperty("stub.data.dir"));
        Path keys = Files.createDirectories(Paths.get(System.getProperty("stub.net.dir")));
        server = new ProcessBuilder(java, data.resolve("../StubServer.java").normalize().toString(), data.toString(), System.getProperty("stub.net.dir"))
                .redirectErrorStream(true).redirectOutput(keys.resolve("server.log").toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Sixty seconds also covers a first start, when keytool still has to make the keys.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            // An open port 80 is not enough: the TLS call throws until port 443 answers with a
            // certificate this JVM trusts, and any status, 404 included, counts as up.
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                // one TLS request first, so the trust store is loaded before requests run at once
                ((HttpURLConnection) new URL("https://localhost/").openConnection()).getResponseCode();
                // A system property, because each sandbox loads its own copy of this class and so
                // has its own static field.
                System.setProperty("stub.server.started", "true");
                return;
            } catch (IOException notYet) {
                // Gives up early when the server process has already died, for instance on a port
                // that is taken.
                if (System.currentTimeMillis() > end || !server.isAlive()) {
                    throw new IllegalStateException("stub server did not start");
                }
                Thread.sleep(100);
            }
        }
    }

    /** Runs the UI thread's queue until the condition holds (network answers arrive on other threads). */
    static void until(BooleanSupplier condition) {
        // Thirty seconds of real time per wait.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // the UI clock moves with the real one, so delayed work (frames, timers) runs too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The pause lets network threads run, while the UI clock above advances by the
                // same 20 ms.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last answer posted after the condition came true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
