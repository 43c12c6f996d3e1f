/*
 * A demo Activity that reads the "_init_.js" asset into a string, builds a Parser with it and
 * parses one fixed share URL, printing each callback to standard output. Each callback overrides
 * ParseImpl and calls super first, so ParseImpl keeps counting results and still reaches onEnd.
 */
package com.calvevan.yfoo.videoparser;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.wan.toolt.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    /**
     * Stays "" if the asset cannot be read, in which case Parser runs with no script functions
     * defined.
     */
    private String js = "";

    String url = "https://v.kuaishou.com/hqxmAT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // try-with-resources closes the asset stream; it is read in 1 KB chunks until -1 and
        // decoded in the default charset.
        try (InputStream open = getAssets().open("_init_.js")) {
            byte[] bytes = new byte[1024];
            int len = 0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((len = open.read(bytes)) != -1) baos.write(bytes, 0, len);
            js = new String(baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Parsing starts synchronously inside onCreate, on the UI thread.
        run();
    }


    void run() {
        Parser parser = new Parser(this,js);

        // The listener is set before parse because the script finds it in the scope under the name
        // "call".
        parser.setParseListener(new ParseImpl() {
            @Override
            public void onStart(int count) {
                // The super calls must stay, because ParseImpl counts results there to decide when
                // to call onEnd.
                super.onStart(count);
                System.out.println("开始解析");
            }

            @Override
            public void parseSuccess(String url, String[] images, String content) {
                super.parseSuccess(url, images, content);
                System.out.println("解析图集=>" + content + "=>" + Arrays.toString(images));
            }

            @Override
            public void parseSuccess(String url, String video, String text, String cover, String images) {
                super.parseSuccess(url, video, text, cover, images);
                System.out.println("解析视频=>" + text + "=>" + video + "=>" + cover + "=>" + images);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                System.out.println("解析完毕");
            }

            @Override
            public void parseHome(String url, String nextPage, String [] title, String[] video, String[] cover, String [] images) {
                super.parseHome(url, nextPage, title, video, cover, images);
                System.out.println("解析主页：" + nextPage + "=>" + Arrays.toString(video));
            }

            @Override
            public void parseError(String url, String reason) {
                super.parseError(url, reason);
                System.out.println("解析失败：" + url + "=>" + reason);
            }
        });

        parser.parse(url);

    }
}
