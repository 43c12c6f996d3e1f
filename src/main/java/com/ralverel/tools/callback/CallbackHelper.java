/*
 * Forwards a success result or a failure to a Callback, doing nothing when the callback is null so
 * callers may pass null to ignore the outcome. The Throwable overload sends the exception's
 * toString text.
 */
package com.ralverel.tools.callback;

public class CallbackHelper {
    public static <T> void succeed(Callback<T> callback, T data) {
        if (null != callback) callback.succeed(data);
    }

    public static <T> void failed(Callback<T> callback, String msg) {
        if (null != callback) callback.failed(msg);
    }

    public static <T> void failed(Callback<T> callback, Throwable t) {
        if (null != callback) callback.failed(t.toString());
    }

}
