/*
 * Callbacks a parsing script reports through, since Parser exposes the listener as "call": onStart
 * gives the expected number of results, then each video, image set, profile page or error arrives.
 */
package com.calvevan.yfoo.videoparser;

public interface ParseListener {

    void onStart(int count);

    void parseSuccess(String url, String video, String text, String cover, String images);

    void parseSuccess(String url, String[] images, String content);

    void parseError(String url, String reason);

    void parseHome(String url, String nextPage, String [] title, String[] video, String[] cover, String [] images);

}
