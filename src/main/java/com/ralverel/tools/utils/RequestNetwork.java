/*
 * Sends HTTP requests through one shared OkHttp client and calls a RequestListener back on the UI
 * thread of the activity given at construction. startRequestNetwork builds the request, enqueues
 * it, and routes the outcome to the listener. A bad URL, a network failure or a non-2xx status
 * goes to onErrorResponse; a 2xx goes to onResponse with the body and headers. The tag is passed
 * through unchanged.
 */
package com.ralverel.tools.utils;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous HTTP requests whose answers are handed to the listener on the activity's UI thread.
 */
public class RequestNetwork {
    /**
     * One client for all instances, so every request shares its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Activity activity;

    public RequestNetwork(Activity activity) {
        this.activity = activity;
    }

    public void startRequestNetwork(String method, String url, String tag, RequestListener listener) {
        Request request;
        try {
            // OkHttp requires GET to have no body and rejects POST, PUT and PATCH without one, so
            // every other method gets an empty form-encoded body.
            RequestBody body = "GET".equals(method) ? null : RequestBody.create(new byte[0], MediaType.get("application/x-www-form-urlencoded"));
            request = new Request.Builder().url(url).method(method, body).build();
        } catch (IllegalArgumentException e) {
            activity.runOnUiThread(() -> listener.onErrorResponse(tag, e.getMessage()));
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> listener.onErrorResponse(tag, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body and headers are read on OkHttp's background thread before the response
                // is closed, because the body cannot be read after close.
                String body = response.body().string();
                HashMap<String, Object> headers = new HashMap<>();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                response.close();
                if (!response.isSuccessful()) {
                    // A non-2xx status becomes an error message made of the code and the body, for
                    // example 404 followed by the page text.
                    activity.runOnUiThread(() -> listener.onErrorResponse(tag, response.code() + " " + body));
                    return;
                }
                activity.runOnUiThread(() -> listener.onResponse(tag, body, headers));
            }
        });
    }

    public interface RequestListener {
        void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

        void onErrorResponse(String tag, String message);
    }
}
