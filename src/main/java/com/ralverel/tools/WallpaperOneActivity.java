/*
 * Shows the wallpaper categories in a recycler view, filled by a single GET to the category
 * endpoint. onCreate binds the layout and toolbar, builds the adapter over listmap, shows the
 * shared loading dialog and starts the request. RequestNetwork runs the callbacks on the UI
 * thread. The success callback dismisses the dialog, digs res.category out of the JSON and appends
 * it to listmap, which the adapter reads by reference. Tapping a row passes that category's id and
 * name to WallpaperTwoActivity as string extras.
 */
package com.ralverel.tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralverel.tools.adapter.WallpaperOneAdapter;
import com.ralverel.tools.databinding.ActivityWallpaperOneBinding;
import com.ralverel.tools.utils.RequestNetwork;
import com.ralverel.tools.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The wallpaper categories; a category tapped opens its pictures in WallpaperTwoActivity.
 */
public class WallpaperOneActivity extends AppCompatActivity {
    private ActivityWallpaperOneBinding binding;
    /**
     * Shared by reference with the adapter, so rows appear by appending here and calling
     * notifyDataSetChanged.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallpaperOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.toolbar(this, binding.toolBar, "壁纸大全");

        WallpaperOneAdapter adapter = new WallpaperOneAdapter(this, listmap);
        adapter.setmOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, WallpaperTwoActivity.class);
            // String.valueOf is needed because Gson reads untyped JSON values as Object. A numeric
            // id would come back as a Double, so 5 would become the text 5.0, and a missing key
            // would become the text null.
            intent.putExtra("id", String.valueOf(listmap.get(position).get("id")));
            intent.putExtra("name", String.valueOf(listmap.get(position).get("name")));
            startActivity(intent);
        });
        binding.recyclerView.setAdapter(adapter);

        // Shown before the request so that both callbacks below have a dialog in Utils.loadDialog
        // to dismiss.
        Utils.LoadingDialog(this);
        new RequestNetwork(this).startRequestNetwork("GET", "http://service.picasso.adesk.com/v1/vertical/category", "", new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                Utils.loadDialog.dismiss();
                try {
                    // Parses in three stages: the whole body to a map, then res re-serialized and
                    // read again as a map, then its category as a list of maps. If res or category
                    // is missing, the lookup yields null and the next step throws
                    // NullPointerException. That exception, like a body that is not JSON, is
                    // swallowed, and the list stays unchanged.
                    HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    HashMap<String, Object> res = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    listmap.addAll(new Gson().fromJson(new Gson().toJson(res.get("category")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType()));
                    adapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                // A failed request only closes the dialog; the list stays as it was and no message
                // is shown.
                Utils.loadDialog.dismiss();
            }
        });
    }
}
