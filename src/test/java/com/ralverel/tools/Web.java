package com.ralverel.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.time.Duration;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;

/** Test helpers: the stand-in web server in stubs/web, and waiting for work done off the UI thread. */
final class Web {
    private Web() {}

    private static Process server;
    private static FileLock lock;

    /** Starts stubs/web/StubServer.java in its own JVM, once, and waits until it answers. */
    static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        // one stub server per machine (ports 80 and 443): JVMs of other checkouts wait their turn
        lock = FileChannel.open(Paths.get("/tmp/stub-server.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Path data = Paths.get(System.getProperty("stub.data.dir"));
        server = new ProcessBuilder(java, data.resolve("../StubServer.java").normalize().toString(), data.toString(), System.getProperty("stub.net.dir"))
                .redirectErrorStream(true).redirectOutput(Paths.get(System.getProperty("stub.net.dir"), "server.log").toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                // one TLS request first, so the trust store is loaded before requests run at once
                ((HttpURLConnection) new URL("https://localhost/").openConnection()).getResponseCode();
                return;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > end || !server.isAlive()) {
                    throw new IllegalStateException("stub server did not start");
                }
                Thread.sleep(100);
            }
        }
    }

    /** Runs the UI thread's queue until the condition holds (network answers arrive on other threads). */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // the UI clock moves with the real one, so delayed work (frames, timers) runs too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
