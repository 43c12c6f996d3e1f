package com.ralverel.tools.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes the link out of a share text such as "看看这个 https://v.douyin.com/abc123/ 复制此链接".
 */
public class UrlUtil {
    /**
     * Java's \w is ASCII only here, so the match stops at a space or at Chinese text after the
     * link.
     */
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    /**
     * The first http(s) link in the text; a text without one is returned as it is.
     */
    public static String getUrl(String text) {
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : text;
    }
}
