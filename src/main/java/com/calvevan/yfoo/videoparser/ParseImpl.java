/*
 * Counts the results reported by parser callbacks and calls onEnd once that number reaches the
 * total given to onStart; subclasses override onEnd and should call super in the other methods so
 * the counting keeps working.
 */
package com.calvevan.yfoo.videoparser;

public class ParseImpl implements ParseListener {

    /**
     * The counters are never reset, so reusing an instance carries its count over; a result that
     * arrives before onStart sees count 0 and triggers onEnd at once.
     */
    private int count = 0, end = 0;

    @Override
    public void onStart(int count) {
        this.count = count;
    }

    @Override
    public void parseSuccess(String url, String video, String text, String cover, String images) {
        end++;
        notifyEnd();
    }

    @Override
    public void parseSuccess(String url, String[] images, String content) {
        end++;
        notifyEnd();
    }

    @Override
    public void parseError(String url, String reason) {
        end++;
        notifyEnd();
    }

    @Override
    public void parseHome(String url, String nextPage, String [] title, String[] video, String[] cover, String [] images) {
        end++;
        notifyEnd();
    }

    void notifyEnd() {
        // Because the test is >=, every result after the total calls onEnd again, e.g. count 2
        // with 3 results calls onEnd twice.
        if (end >= count) {
            onEnd();
        }
    }


    public void onEnd() {

    }


}
