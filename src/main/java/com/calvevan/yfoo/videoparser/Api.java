/*
 * Exposes a Java object that scripts run by Rhino call for printing, Base64, background threads
 * and blocking HTTP GET and POST returning the body as text. httpPost and httpGet unpack a script
 * object with "url", "data" and an optional "header" array of "Name: value" strings into Java
 * values, then call the static Post and Get. Failures and any response code other than 200 yield
 * "" instead of an exception. Post and Get are static synchronized, so only one of them runs at a
 * time across all instances.
 */
package com.calvevan.yfoo.videoparser;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

public class Api {

    /**
     * 输出
     */
    public void print(String msg) {
        System.out.println(msg);
    }

    /**
     * base64 编码
     */
    public String base64_encode(String msg) {
        // Encodes the string's default-charset bytes on one line, with no line breaks.
        return Base64.encodeToString(msg.getBytes(), Base64.NO_WRAP);
    }

    /**
     * base64 解码
     */
    public String base64_decode(String msg) {
        // Decodes with the same NO_WRAP flag and rebuilds text in the default charset; malformed
        // Base64 throws IllegalArgumentException.
        return new String(Base64.decode(msg, Base64.NO_WRAP));
    }

    /**
     * 异步
     */
    public void newThread(Runnable runnable) {
        // Starts a new unpooled thread per call; exceptions inside the runnable are not caught
        // here.
        new Thread(runnable).start();
    }


    public String httpPost(NativeObject nativeObject) {
        // "url" and "data" must be present on the script object; only "header" is optional.
        String url = nativeObject.get("url").toString();
        String data = nativeObject.get("data").toString();
        NativeArray header = (NativeArray)nativeObject.get("header");
        String[] headers = null;
        if (header!=null) {
            // Each array element is converted with toString, so non-string entries are sent as
            // their text form.
            int length = (int)header.getLength();
            headers = new String[length];
            for (int i=0;i<length;i++) headers[i] = header.get(i).toString();
        }
        return Post(url,data,headers);
    }


    public String httpGet(NativeObject nativeObject) {
        String url = nativeObject.get("url").toString();
        NativeArray header = (NativeArray)nativeObject.get("header");
        String[] headers = null;
        if (header!=null) {
            int length = (int)header.getLength();
            headers = new String[length];
            for (int i=0;i<length;i++) headers[i] = header.get(i).toString();
        }
        return Get(url,headers);
    }

    /**
     * Returns every Set-Cookie value followed by ";", e.g. "a=1; Path=/;b=2;". It returns "" on a
     * non-200 response, when there are no cookies, or on an error.
     */
    public String httpRetCookie(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The input stream is opened, and closed, so the connection completes before
                // header fields are read.
                connection.getInputStream().close();
                if (connection.getHeaderFields().containsKey("Set-Cookie")) {
                    List<String> cookies = connection.getHeaderFields().get("Set-Cookie");
                    connection.disconnect();
                    StringBuilder builder = new StringBuilder();
                    for (String cookie : cookies) {
                        builder.append(cookie).append(";");
                    }
                    return builder.toString();
                }
            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！" + e.toString());
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sets the form Content-Type first, so a caller header named Content-Type replaces it.
     */
    private static synchronized String Post(String urlStr, String body,String [] headers) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlStr).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The name is the text before the first colon and the value is everything after it,
            // including the leading space: "Referer: x:y" sends name "Referer" and value " x:y".
            // An entry without a colon throws in substring, which is caught, and the method
            // returns "".
            if (headers!=null) for (String s : headers) connection.setRequestProperty( s.split(":")[0],s.substring(s.split(":")[0].length()+1) );
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // The body is written as default-charset bytes.
            connection.getOutputStream().write(body.getBytes());
            connection.getOutputStream().flush();
            connection.getOutputStream().close();
            // Only status 200 is read; any other code, including other 2xx codes, returns "".
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                // Decompresses only when Content-Encoding is exactly "gzip".
                if (connection.getHeaderField("Content-Encoding") != null
                        && connection.getHeaderField("Content-Encoding").equals("gzip")) {
                    is = new GZIPInputStream(is);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len = 0;
                while ((len = is.read(buf)) > 0) {
                    baos.write(buf, 0, len);
                }
                is.close();
                connection.disconnect();
                // The body is decoded in the default charset whatever charset the response
                // declares.
                return new String(baos.toByteArray());
            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！" + e.toString());
            e.printStackTrace();
        }
        return "";
    }

    private static synchronized String Get(String urlStr, String[] headers) {
        try {

            HttpURLConnection connection = (HttpURLConnection) new URL(urlStr).openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Splits on the first colon only, as Post does, so a value containing a colon is kept
            // whole and an empty value is sent empty.
            if (headers!=null) for (String s : headers) connection.setRequestProperty( s.split(":")[0],s.substring(s.split(":")[0].length()+1) );
            // No output is enabled, so no request body is sent with the GET.
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                if (connection.getHeaderField("Content-Encoding") != null
                        && connection.getHeaderField("Content-Encoding").equals("gzip")) {
                    is = new GZIPInputStream(is);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len = 0;
                while ((len = is.read(buf)) > 0) {
                    baos.write(buf, 0, len);
                }
                is.close();
                connection.disconnect();
                return new String(baos.toByteArray());
            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！" + e.toString());
            e.printStackTrace();
        }
        return "";
    }
}
