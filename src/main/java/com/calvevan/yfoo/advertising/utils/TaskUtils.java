package com.calvevan.yfoo.advertising.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the UI thread, one task at a time in the order given.
 */
public class TaskUtils {
    /**
     * There is a single thread, so tasks never overlap and run in the order submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void pending(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
