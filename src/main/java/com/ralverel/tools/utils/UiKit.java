package com.ralverel.tools.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the UI thread from any thread.
 */
public class UiKit {
    /**
     * Tied to the main looper, so whichever thread posts, the work runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
