package com.ralverel.tools;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralverel.tools.databinding.DialogMediaLoadingBinding;
import com.ralverel.tools.utils.Utils;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;

/**
 * Base of the Home2 media tools: toolbar, file picker, the dialog_media_loading progress dialog,
 * the work on a background thread and the result toast.
 */
public abstract class MediaToolActivity extends AppCompatActivity {
    /** The work run behind the progress dialog. */
    protected interface Work {
        /**
         * Any exception ends the work, and its message is shown after the failure prefix in the
         * toast.
         */
        void run() throws Exception;
    }

    /** The last picked file, null until one is picked. */
    protected Uri uri;
    /** Set when the user cancels the progress dialog; the work stops at its next step. */
    protected volatile boolean cancel;
    private AlertDialog dialog;
    private DialogMediaLoadingBinding loading;
    /**
     * This is the last percent posted. It starts at -1 so that the first progress call always
     * posts.
     */
    private int shown = -1;
    /**
     * The launcher is registered as a field initializer, before the activity starts, as the result
     * API requires.
     */
    private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
        // The result is null when the user backs out of the picker, and the earlier pick then
        // stays.
        if (result != null) {
            uri = result;
            picked(result);
        }
    });

    /** Sets up the bars and the toolbar with title; a tap on any of pickers picks a mimeType file. */
    protected void setup(Toolbar toolbar, String title, String mimeType, View... pickers) {
        Utils.toolbar(this, toolbar, title);
        for (View view : pickers) {
            view.setOnClickListener(v -> picker.launch(mimeType));
        }
    }

    /** Shows the file just picked. */
    protected abstract void picked(Uri result);

    /** True when input is there; else asks with a toast to pick a file of the named kind. */
    protected boolean ready(Object input, String kind) {
        if (input == null) {
            FancyToast.makeText(this, "请先选择" + kind, FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
        }
        return input != null;
    }

    /** Runs work on a thread behind the progress dialog reading text; failed heads the error toast. */
    protected void start(String text, String failed, File out, Work work) {
        // These are reset per run so that a previous cancel or percent doesn't carry over.
        cancel = false;
        shown = -1;
        loading = DialogMediaLoadingBinding.inflate(getLayoutInflater());
        loading.tvDes.setText(text);
        // Back and outside taps don't close the dialog. Only tvCancel ends it early.
        dialog = new AlertDialog.Builder(this).setView(loading.getRoot()).setCancelable(false).create();
        loading.tvCancel.setOnClickListener(v -> {
            // The work runs on until it next checks cancel, and done then deletes its output.
            cancel = true;
            dialog.dismiss();
        });
        dialog.show();
        // Each run gets its own thread. The work must not touch views, which is why progress and
        // done post to the UI thread.
        new Thread(() -> {
            Exception error = null;
            try {
                work.run();
            } catch (Exception e) {
                error = e;
            }
            done(out, failed, error);
        }).start();
    }

    /** Shows percent in the progress dialog; may be called from the work's thread. */
    protected void progress(int percent) {
        // Repeats are skipped so that a loop calling this per sample doesn't flood the UI thread.
        if (percent != shown) {
            shown = percent;
            runOnUiThread(() -> {
                loading.pbLoading.setProgressCompat(percent, true);
                loading.tvProgress.setText(percent + "%");
            });
        }
    }

    private void done(File out, String failed, Exception error) {
        runOnUiThread(() -> {
            dialog.dismiss();
            // Cancel wins over an error. error is read only when cancel is false, and it is then
            // non-null.
            if (cancel || error != null) {
                discard(out);
                FancyToast.makeText(this, cancel ? "已取消" : failed + error.getMessage(), FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            } else {
                saved(out);
                FancyToast.makeText(this, "已保存至：" + out.getPath(), FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
            }
        });
    }

    /** Deletes what a cancelled or failed work left in out (a file, or a folder with its files). */
    protected void discard(File out) {
        // For a plain file, listFiles gives null and only out.delete runs. Only one level of a
        // folder is emptied.
        File[] files = out.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        out.delete();
    }

    /** Shows on the screen that out was saved. */
    protected void saved(File out) {
    }
}
