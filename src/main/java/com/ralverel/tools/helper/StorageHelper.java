/*
 * Makes sure the app's storage folders are present: create() visits the configured root path and
 * then the image, audio, video, other, lanzou, brower and m3u8 paths from AppConfig, and asks
 * FileUtil to make each one whose existence check reports it missing.
 */
package com.ralverel.tools.helper;

import static com.ralverel.tools.config.AppConfig.saved_path_audio;
import static com.ralverel.tools.config.AppConfig.saved_path_brower;
import static com.ralverel.tools.config.AppConfig.saved_path_image;
import static com.ralverel.tools.config.AppConfig.saved_path_lanzou;
import static com.ralverel.tools.config.AppConfig.saved_path_m3u8;
import static com.ralverel.tools.config.AppConfig.saved_path_other;
import static com.ralverel.tools.config.AppConfig.saved_path_root;
import static com.ralverel.tools.config.AppConfig.saved_path_video;

import android.util.Log;

import com.ralverel.tools.utils.FileUtil;

public class StorageHelper {
    private static String TAG = StorageHelper.class.getSimpleName();

    /**
     * Repeat calls make nothing new for paths that already exist, because each makeDir sits behind
     * an isExistFile check; the root is handled before all the other paths.
     */
    public static void create() {
        Log.d(TAG, "create start");
        try {
            if (!FileUtil.isExistFile(saved_path_root)) {
                FileUtil.makeDir(saved_path_root);
            }
            if (!FileUtil.isExistFile(saved_path_image)) {
                FileUtil.makeDir(saved_path_image);
            }
            if (!FileUtil.isExistFile(saved_path_audio)) {
                FileUtil.makeDir(saved_path_audio);
            }
            if (!FileUtil.isExistFile(saved_path_video)) {
                FileUtil.makeDir(saved_path_video);
            }
            if (!FileUtil.isExistFile(saved_path_other)) {
                FileUtil.makeDir(saved_path_other);
            }
            if (!FileUtil.isExistFile(saved_path_lanzou)) {
                FileUtil.makeDir(saved_path_lanzou);
            }
            if (!FileUtil.isExistFile(saved_path_brower)) {
                FileUtil.makeDir(saved_path_brower);
            }
            if (!FileUtil.isExistFile(saved_path_m3u8)) {
                FileUtil.makeDir(saved_path_m3u8);
            }
        } catch (Exception e) {
            // One try block wraps every step, so an exception on any path skips all the paths
            // after it; the exception is only printed, and create() still returns normally.
            e.printStackTrace();
        }
        Log.d(TAG, "create end");
    }
}
