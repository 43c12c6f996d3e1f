/*
 * Sends requests to the server whose base address is held in the static HOST, with each endpoint
 * appended as text. takePost URL-encodes a ClientMap into a form body and POSTs it, and
 * takeAdverts sends a plain GET with the app id in the query. Both pass the opened connection to
 * read, which returns the body as UTF-8 text and closes the connection. Any IOException, including
 * the one HttpURLConnection raises for an error status when its input stream is opened, becomes a
 * null result.
 */
package com.calvevan.yfoo.advertising.client;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Requests to the ad server at HOST; a failed request returns null and breaks nothing.
 */
public class HttpClient {
    /**
     * Endpoints are joined to this by plain concatenation, so it must already end with whatever
     * separator they need.
     */
    public static String HOST = "";

    /**
     * Form-POSTs the map to HOST + endpoint and returns the answer's body.
     */
    public static String takePost(String endpoint, ClientMap map) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Each key and value is URL-encoded as UTF-8 and pairs are joined by '&'; for example
            // {a: "1 2", b: "x"} becomes a=1+2&b=x, and a null value is sent as the text null.
            form.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(HOST + endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Closing the stream completes the body before read asks for the response.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return read(connection);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Asks HOST for the adverts of this app.
     */
    public static String takeAdverts(long appId, Activity activity) {
        try {
            // No body is written, so the connection keeps its default GET method; appId goes into
            // the query as a decimal number.
            return read((HttpURLConnection) new URL(HOST + "takeAdverts?appId=" + appId).openConnection());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The finally block disconnects even when reading throws, so each call releases its
     * connection.
     */
    private static String read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}
