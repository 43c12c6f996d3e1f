/*
 * Prepares the app on launch, then shows the two home pages in a pager that the bottom bar
 * switches. onCreate asks for storage permission when it is missing and calls StorageHelper.create
 * and Aria.init. It then reads _init_.js from assets into AppConfig.SHORT_VIDEO_PARSE_JS and
 * starts fetching a remote JSON config, whose parsed map goes to Utils.setConfig. The pages are
 * created once and handed out by position.
 */
package com.ralverel.tools;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.arialyy.aria.core.Aria;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.ActivityMainBinding;
import com.ralverel.tools.fragment.Home1Fragment;
import com.ralverel.tools.fragment.Home2Fragment;
import com.ralverel.tools.helper.StorageHelper;
import com.ralverel.tools.utils.RequestNetwork;
import com.ralverel.tools.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The start: Home1Fragment and Home2Fragment in a pager switched by the bottom bar.
 */
public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.bars(this);
        // Aria refuses to start a download without it
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so the steps below run before the user answers.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        StorageHelper.create();
        Aria.init(this);
        // The asset is read on the main thread; if reading fails the field gets an empty string,
        // not null.
        AppConfig.SHORT_VIDEO_PARSE_JS = readAsset("_init_.js");
        // onCreate does not wait for this request; a failed request or an unparsable body leaves
        // the config as it was, because setConfig is never called.
        loadConfig();

        // The adapter captures this array, so positions 0 and 1 always return the same two
        // instances.
        Fragment[] pages = {Home1Fragment.newInstance(), new Home2Fragment()};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen pages go no further than STARTED,
        // so only the page on screen is resumed.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        binding.bottomNavigationView.inflateMenu(R.menu.menu_home);
        // The item's position indexes the pager, and false jumps to the page without the swipe
        // animation.
        binding.bottomNavigationView.setOnItemSelectedListener((item, position) -> binding.viewPager.setCurrentItem(position, false));
    }

    /**
     * The asset is copied in 4 KB chunks and the whole is decoded as UTF-8 at once, so multi-byte
     * characters split across chunks still decode correctly.
     */
    private String readAsset(String name) {
        try (InputStream in = getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void loadConfig() {
        new RequestNetwork(this).startRequestNetwork("GET", "https://gitee.com/example-user/tools/raw/master/config.json", "", new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                try {
                    // The body is parsed as a generic map, so JSON numbers arrive as Double;
                    // malformed JSON throws and is swallowed here.
                    Utils.setConfig(new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType()));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
            }
        });
    }
}
