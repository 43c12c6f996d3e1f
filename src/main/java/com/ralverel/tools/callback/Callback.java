/*
 * Reports an operation's outcome to its caller: a typed result on success, or a text message on
 * failure.
 */
package com.ralverel.tools.callback;

public interface Callback<T> {

    void succeed(T response);

    void failed(String message);

}
