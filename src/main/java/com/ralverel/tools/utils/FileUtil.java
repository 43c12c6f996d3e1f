/*
 * Thin wrappers over File and Environment for finding, checking and creating the app's save
 * folders.
 */
package com.ralverel.tools.utils;

import android.os.Environment;

import java.io.File;

/**
 * File system helpers for the save folders.
 */
public class FileUtil {

    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isExistFile(String path) {
        return new File(path).exists();
    }

    public static void makeDir(String path) {
        // mkdirs also creates missing parents. Its result is discarded, so callers check with
        // isExistFile.
        new File(path).mkdirs();
    }
}
