/*
 * Static helpers shared by the screens. LoadingDialog keeps a single loading dialog in the public
 * loadDialog field; screens show it before a request and dismiss it in the callbacks, and each new
 * call replaces the reference. config holds app settings set through setConfig and read by
 * upData_home. When versionCode is newer, upData_home downloads apkUrl on a background thread and
 * posts progress and the install intent back through UiKit. The rest wraps the clipboard,
 * ImmersionBar bar colours, toolbar setup, transparent bottom sheets, card corner sizes and a VPN
 * check.
 */
package com.ralverel.tools.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ralverel.tools.BuildConfig;
import com.ralverel.tools.R;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.DialogLoadingBinding;
import com.ralverel.tools.databinding.DialogUpdateBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Objects;

/**
 * Shared helpers: the loading dialog, text cutting, clipboard, bars and toolbars, bottom sheets,
 * card corners, the app config and the update check.
 */
public class Utils {
    /**
     * Holds the dialog from the last LoadingDialog call. Callers dismiss whatever it holds at that
     * moment, so overlapping loads copy the reference first, as TxdqFragment does.
     */
    public static AlertDialog loadDialog;
    /**
     * setConfig replaces this map as a whole rather than merging into it. Until then it is empty,
     * and upData_home treats a missing versionCode as already up to date.
     */
    private static HashMap<String, Object> config = new HashMap<>();

    public static void LoadingDialog(Context context) {
        // Not cancelable, so it stays up until a callback dismisses it.
        loadDialog = new AlertDialog.Builder(context)
                .setView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).getRoot())
                .setCancelable(false)
                .create();
        loadDialog.show();
    }

    /**
     * The text between the first start marker and the end marker that follows it; "" when either
     * is missing.
     */
    public static String JieQu(Context context, String text, String start, String end) {
        // Example: text a<b>c<b>d with both markers set to <b> gives c. from is 1, moves past the
        // marker to 4, and the end search from 4 finds index 5.
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        // The end is searched for from past the start marker, so identical start and end markers,
        // such as two quotes, still give the text between them.
        int to = text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }

    public static String paste(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // An empty clipboard, a clip with no items and a first item without text all give an empty
        // string instead of null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", text));
        FancyToast.makeText(context, "复制成功", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
    }

    /**
     * The status bar in the app bar colour, the navigation bar in the background colour.
     */
    public static void bars(Activity activity) {
        // fitsSystemWindows keeps the layout from drawing under the system bars.
        ImmersionBar.with(activity).fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
    }

    /**
     * The bars, and the toolbar as the action bar with this title and a back arrow.
     */
    public static void toolbar(AppCompatActivity activity, Toolbar toolbar, String title) {
        bars(activity);
        toolbar.setTitle(title);
        activity.setSupportActionBar(toolbar);
        // requireNonNull fails at once if setSupportActionBar left no action bar. The back arrow
        // then acts like the system back press.
        Objects.requireNonNull(activity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    /**
     * Shows the view in a bottom sheet with a transparent frame, the navigation bar in the
     * background colour.
     */
    public static BottomSheetDialog sheet(Activity activity, View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
        dialog.setContentView(view);
        // The sheet's own frame is made transparent so the layout's own background and corners
        // show. It must come after setContentView, which builds that frame.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        // The dialog's navigation bar is coloured separately from the activity's bars, with dark
        // icons.
        ImmersionBar.with(activity, dialog)
                .autoDarkModeEnable(true)
                .navigationBarColor(R.color.backgroundColor)
                .navigationBarDarkIcon(true)
                .init();
        return dialog;
    }

    /**
     * Corner radii in dp, clockwise from the top left.
     */
    public static void cardViewShape(Context context, MaterialCardView card, float tl, float tr, float br, float bl) {
        card.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(dp(context, tl))
                .setTopRightCornerSize(dp(context, tr))
                .setBottomRightCornerSize(dp(context, br))
                .setBottomLeftCornerSize(dp(context, bl))
                .build());
    }

    /**
     * Example: 8 dp at a display density of 2.75 gives 22 px.
     */
    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public static boolean isVPNConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        // True only when the active network has VPN transport; no active network, or no
        // capabilities for it, gives false.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * The app config, filled at start from the config file.
     */
    public static HashMap<String, Object> getConfig() {
        return config;
    }

    public static void setConfig(HashMap<String, Object> map) {
        // Keeps the caller's map itself rather than a copy, so later changes the caller makes show
        // through getConfig.
        config = map;
    }

    /**
     * Compares the config's versionCode with the installed one; a newer one opens the update
     * sheet, whose second button downloads config apkUrl and hands it to the installer.
     */
    public static void upData_home(Activity activity) {
        Object newest = config.get("versionCode");
        // The value goes through Double.parseDouble because JSON numbers read as Object arrive as
        // Double: 12.0 becomes 12. A non-numeric value throws NumberFormatException here.
        if (newest == null || (int) Double.parseDouble(String.valueOf(newest)) <= BuildConfig.VERSION_CODE) {
            FancyToast.makeText(activity, "已是最新版本", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        binding.button1.setOnClickListener(v -> dialog.dismiss());
        binding.button2.setOnClickListener(v -> {
            // Disabled so a second tap cannot start a parallel download into the same file; it is
            // enabled again only on failure.
            binding.button2.setEnabled(false);
            File apk = new File(AppConfig.saved_path_root, "update.apk");
            new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(config.get("apkUrl"))).openConnection();
                    // getContentLength is -1 when the length is unknown; progress then stays at 0
                    // until the final 100.
                    int length = connection.getContentLength();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Example: 4,000,000 of 8,000,000 bytes gives 50. done is a long, so
                            // done * 100 is computed in long arithmetic and does not overflow for
                            // large files.
                            int percent = length > 0 ? (int) (done * 100 / length) : 0;
                            // One progress update is posted per chunk. percent is a fresh local on
                            // each pass, which lets the lambda capture it.
                            UiKit.post(() -> binding.jdt.setProgress(percent));
                        }
                    }
                    UiKit.post(() -> {
                        binding.jdt.setProgress(100);
                        dialog.dismiss();
                        // The APK reaches the installer as a content URI from this app's
                        // FileProvider authority, the package name plus .fileprovider, with read
                        // permission granted to the receiver.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(intent);
                    });
                } catch (Exception e) {
                    // Any failure while connecting, reading or writing re-enables the button and
                    // shows an error toast on the UI thread.
                    UiKit.post(() -> {
                        binding.button2.setEnabled(true);
                        FancyToast.makeText(activity, "下载失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                    });
                }
            }).start();
        });
    }
}
