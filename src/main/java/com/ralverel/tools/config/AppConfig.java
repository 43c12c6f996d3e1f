/*
 * Holds app-wide settings as public static mutable fields: one save folder per category of
 * download, plus a display flag and a script string. Each path appends a fixed folder name, ending
 * with a slash, to FileUtil.getExternalStorageDir(). The paths are computed once, when the class
 * is first initialized, so the storage directory must be available by then, and later changes to
 * it are not seen here.
 */
package com.ralverel.tools.config;

import com.ralverel.tools.utils.FileUtil;

public class AppConfig {
    /**
     * Every category path below sits inside this root folder; the trailing slash lets callers
     * append a file name directly.
     */
    public static String saved_path_root = FileUtil.getExternalStorageDir() + "/万能下载器/";
    public static String saved_path_image = FileUtil.getExternalStorageDir() + "/万能下载器/图片/";
    public static String saved_path_audio = FileUtil.getExternalStorageDir() + "/万能下载器/音频/";
    public static String saved_path_video = FileUtil.getExternalStorageDir() + "/万能下载器/视频/";
    public static String saved_path_other = FileUtil.getExternalStorageDir() + "/万能下载器/其它/";
    public static String saved_path_lanzou = FileUtil.getExternalStorageDir() + "/万能下载器/蓝奏云/";
    public static String saved_path_brower = FileUtil.getExternalStorageDir() + "/万能下载器/浏览器/";
    public static String saved_path_m3u8 = FileUtil.getExternalStorageDir() + "/万能下载器/M3U8下载器/";
    public static boolean IS_SHOW_QQ_GRUOP = true;
    /**
     * Starts as an empty string and is assignable at runtime because it is not final.
     */
    public static String SHORT_VIDEO_PARSE_JS = "";
}
