/*
 * Turns shared text into parse results and shows them to the user. Each entry point pulls a URL
 * out of the text, builds a Parser from the script in AppConfig.SHORT_VIDEO_PARSE_JS and registers
 * a ParseImpl listener whose callbacks drive a loading dialog and the outcome. Single-post results
 * open a bottom sheet for a video or TujiActivity for an image set. Homepage results open
 * ZhuYeActivity or go to a caller's callback. The success flags live on the one shared instance
 * and are reset in each listener's onStart, so onEnd judges failure from whatever the result
 * callbacks set after that reset.
 */
package com.ralverel.tools.parse;

import static com.ralverel.tools.config.AppConfig.saved_path_image;
import static com.ralverel.tools.config.AppConfig.saved_path_video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ralverel.tools.BrowerActivity;
import com.ralverel.tools.PhotoActivity;
import com.ralverel.tools.R;
import com.ralverel.tools.TujiActivity;
import com.ralverel.tools.ZhuYeActivity;
import com.ralverel.tools.callback.Callback;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.utils.UiKit;
import com.ralverel.tools.utils.UrlUtil;
import com.ralverel.tools.utils.Utils;
import com.calvevan.yfoo.videoparser.ParseImpl;
import com.calvevan.yfoo.videoparser.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class ParseManager {
    /**
     * Selects which result kinds a parse acts on: UNKNOWN takes whichever arrives first, VIDEO
     * acts only on the video callback, and PICS acts only on the image-set callback.
     */
    private static int PARSE_TYPE_UNKNOWN = 0;
    private static int PARSE_TYPE_VIDEO = 1;
    private static int PARSE_TYPE_PICS = 2;
    /**
     * Instance flags shared by every parse started on the singleton; starting a new parse clears
     * them in its onStart, even while an earlier parse is still running.
     */
    boolean isParseVideoSuccess = false;
    boolean isParsePicsSuccess = false;
    boolean isParseHomepageSuccess = false;

    /**
     * The instance is created lazily by the holder class the first time this is called, and the
     * same object is returned on every later call.
     */
    public static ParseManager getInstance() {
        return ParseManager.ParseManagerInstance.INSTANCE;
    }

    public void videoParse(Activity activity, String text) {
        videoParse(activity, text, PARSE_TYPE_VIDEO);
    }

    public void picsParse(Activity activity, String text) {
        videoParse(activity, text, PARSE_TYPE_PICS);
    }

    /**
     * Use this when the link may be either a video or an image set; the first successful result of
     * either kind is shown.
     */
    public void parse(Activity activity, String text) {
        videoParse(activity, text, PARSE_TYPE_UNKNOWN);
    }

    /**
     * Returns early with an error toast when no parse script is loaded. Otherwise the listener
     * shows results as they arrive, and onEnd shows a failure toast when nothing usable came back
     * for the requested type.
     */
    private void videoParse(Activity activity, String text, int type) {
        try {
            // Uses the URL that UrlUtil extracts from free text, such as a share message with
            // words around the link.
            String url = UrlUtil.getUrl(text);//从文本里面获取视频链接url
            if (TextUtils.isEmpty(AppConfig.SHORT_VIDEO_PARSE_JS)) {
                FancyToast.makeText(activity, "解析失败，解析引擎未初始化", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                return;
            }
            Parser parser = new Parser(activity, AppConfig.SHORT_VIDEO_PARSE_JS);
            parser.setParseListener(new ParseImpl() {
                @Override
                public void onStart(int count) {
                    super.onStart(count);
                    Timber.d("开始解析");
                    isParseVideoSuccess = false;
                    isParsePicsSuccess = false;
                    UiKit.post(() -> {
                        Utils.LoadingDialog(activity);
                    });
                }

                @Override
                public void parseSuccess(String url, String[] images, String text) {
                    super.parseSuccess(url, images, text);
                    Timber.d("解析图集=>%s=>%s", text, Arrays.toString(images));
                    Timber.d("isParseVideoSuccess:%b,isParseVideoSuccess:%b", isParseVideoSuccess, isParseVideoSuccess);
                    // With UNKNOWN, either flag being set blocks this path. A video that arrives
                    // first shows its sheet and makes later image sets return here; the reverse
                    // holds for the video callback.
                    if (type == PARSE_TYPE_UNKNOWN) {
                        if (isParsePicsSuccess) {
                            return;
                        }
                        if (isParseVideoSuccess) {
                            return;
                        }
                        isParsePicsSuccess = true;
                        UiKit.post(() -> {
                            Utils.loadDialog.dismiss();
                            parsePicsResult(activity, text, images);
                        });
                    }
                    // With PICS, only a repeated image-set callback is ignored. The video callback
                    // has no PICS branch, so videos never show for this type.
                    if (type == PARSE_TYPE_PICS) {
                        if (isParsePicsSuccess) {
                            return;
                        }
                        isParsePicsSuccess = true;
                        UiKit.post(() -> {
                            Utils.loadDialog.dismiss();
                            parsePicsResult(activity, text, images);
                        });
                    }
                }

                @Override
                public void parseSuccess(String url, String video, String text, String cover, String images) {
                    super.parseSuccess(url, video, text, cover, images);
                    Timber.d("解析视频=>%s=>%s=>%s=>%s", text, video, cover, images);
                    // Mirrors the image-set callback. For UNKNOWN, the first result of either kind
                    // wins; for VIDEO, only the first video is shown.
                    if (type == PARSE_TYPE_UNKNOWN) {
                        if (isParseVideoSuccess) {
                            return;
                        }
                        if (isParsePicsSuccess) {
                            return;
                        }
                        isParseVideoSuccess = true;
                        UiKit.post(() -> {
                            Utils.loadDialog.dismiss();
                            parseVideoResult(activity, text, cover, video);
                        });
                    }
                    if (type == PARSE_TYPE_VIDEO) {
                        if (isParseVideoSuccess) {
                            return;
                        }
                        isParseVideoSuccess = true;
                        UiKit.post(() -> {
                            Utils.loadDialog.dismiss();
                            parseVideoResult(activity, text, cover, video);
                        });
                    }
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Timber.d("解析完毕");
                    UiKit.post(() -> {
                        Utils.loadDialog.dismiss();
                        if (type == PARSE_TYPE_VIDEO) {
                            if (!isParseVideoSuccess) {
                                FancyToast.makeText(activity, "解析失败，建议重试", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                            }
                        }
                        if (type == PARSE_TYPE_PICS) {
                            if (!isParsePicsSuccess) {
                                FancyToast.makeText(activity, "解析失败，建议重试", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                            }
                        }
                        if (type == PARSE_TYPE_UNKNOWN) {
                            if (!isParseVideoSuccess) {
                                if (!isParsePicsSuccess) {
                                    FancyToast.makeText(activity, "解析失败，建议重试", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                                }
                            }
                        }
                    });
                }

                @Override
                public void parseHome(String url, String nextPage, String[] title, String[] video, String[] cover, String[] images) {
                    super.parseHome(url, nextPage, title, video, cover, images);
                    Timber.d("解析主页：" + nextPage + "=>" + Arrays.toString(video));
                }

                @Override
                public void parseError(String url, String reason) {
                    super.parseError(url, reason);
                    Timber.d("解析失败：" + url + "=>" + reason);
                }
            });
            // Starts parsing only after the listener is attached, so onStart and every result
            // callback reach the listener above.
            parser.parse(url);
        } catch (Throwable e) {
            // Catches Throwable, so errors raised while building the parser or starting the parse
            // also dismiss the shared loading dialog and report the error text in a toast.
            e.printStackTrace();
            Utils.loadDialog.dismiss();
            FancyToast.makeText(activity, "解析失败，失败原因：" + e, FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
        }
    }

    public void homepageParse(Activity activity, String text) {
        // An empty cursor and a null callback make a first-page parse whose result opens
        // ZhuYeActivity.
        homepageParse(activity, text, "", null);
    }

    /**
     * A non-empty cursor requests a later page; that result is sent to the callback instead of
     * opening a screen. With a non-empty cursor and a null callback, a success only dismisses the
     * dialog.
     */
    public void homepageParse(Activity activity, String text, String cursor, Callback<HashMap<String, Object>> callback) {
        try {
            String finalUrl = UrlUtil.getUrl(text);//从文本里面获取视频链接url
            if (TextUtils.isEmpty(AppConfig.SHORT_VIDEO_PARSE_JS)) {
                FancyToast.makeText(activity, "解析失败，解析引擎未初始化", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                return;
            }
            Parser parser = new Parser(activity, AppConfig.SHORT_VIDEO_PARSE_JS);
            parser.setParseListener(new ParseImpl() {
                @Override
                public void onStart(int count) {
                    super.onStart(count);
                    Timber.d("开始解析");
                    // Only isParseHomepageSuccess is reset here; the video and image-set flags are
                    // left untouched by homepage parsing.
                    isParseHomepageSuccess = false;
                    UiKit.post(() -> {
                        Utils.LoadingDialog(activity);
                    });
                }

                @Override
                public void parseSuccess(String url, String[] images, String text) {
                    super.parseSuccess(url, images, text);
                    Timber.d("解析图集=>%s=>%s", text, Arrays.toString(images));
                }

                @Override
                public void parseSuccess(String url, String video, String text, String cover, String images) {
                    super.parseSuccess(url, video, text, cover, images);
                    Timber.d("解析视频=>%s=>%s=>%s=>%s", text, video, cover, images);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Timber.d("解析完毕");
                    UiKit.post(() -> {
                        Utils.loadDialog.dismiss();
                        if (!isParseHomepageSuccess) {
                            FancyToast.makeText(activity, "解析失败，建议重试", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                        }
                    });
                }

                @Override
                public void parseHome(String url, String nextPage, String[] title, String[] video, String[] cover, String[] images) {
                    super.parseHome(url, nextPage, title, video, cover, images);
                    Timber.d("解析主页：" + nextPage + "=>" + Arrays.toString(video));
                    // Only the first homepage callback per parse is used; any later one returns
                    // here without touching the UI.
                    if (isParseHomepageSuccess) {
                        return;
                    }
                    isParseHomepageSuccess = true;
                    UiKit.post(() -> {
                        Utils.loadDialog.dismiss();
                        if (TextUtils.isEmpty(cursor)) {
                            parseHomepageResult(activity, finalUrl, title, video, cover);
                        } else if (callback != null) {
                            callback.succeed(getParseHomepageResultData(title, video, cover));
                        }
                    });
                }

                @Override
                public void parseError(String url, String reason) {
                    super.parseError(url, reason);
                    Timber.d("解析失败：%s=>%s", url, reason);
                }
            });
            // Passes the cursor through to the parser, so an empty string asks for the first page
            // and a nonempty one asks for a later page.
            parser.parseHome(finalUrl, cursor);
        } catch (Throwable e) {
            e.printStackTrace();
            Utils.loadDialog.dismiss();
            FancyToast.makeText(activity, "解析失败，失败原因：" + e, FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
        }
    }

    /**
     * Builds {"data":[{"text","cover","video"},...]} with one entry per title, reading cover[i]
     * and video[i] at the same index. It then turns the JSON into a HashMap with Gson, where the
     * list becomes an ArrayList of maps. For example, two titles give a "data" list of two maps;
     * an empty title array gives an empty "data" list. If the outer step throws, an empty map is
     * returned.
     */
    public HashMap<String, Object> getParseHomepageResultData(String[] title, String[] video, String[] cover) {
        HashMap<String, Object> data = new HashMap<>();
        try {
            JSONArray arrays = new JSONArray();
            Timber.d("parseHomepageResult text:%d,conver:%d,video:%d", title.length, cover.length, video.length);
            for (int i = 0; i < title.length; i++) {
                JSONObject object = new JSONObject();
                // The per-entry try lets one failing entry be skipped while the loop goes on with
                // the rest.
                try {
                    Timber.d("parseHomepageResult text:%s,conver:%s,video:%s", title[i], cover[i], video[i]);
                    object.put("text", title[i]);
                    object.put("cover", cover[i]);
                    object.put("video", video[i]);
                    arrays.put(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONObject object2 = new JSONObject();
            object2.put("data", arrays);
            data = new Gson().fromJson(object2.toString(), new TypeToken<HashMap<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void parseHomepageResult(Activity activity, String url, String[] title, String[] video, String[] cover) {
        try {
            Intent intent = new Intent(activity, ZhuYeActivity.class);
            intent.putExtra("url", url);
            // The HashMap goes into the Intent as a Serializable extra under "data", next to the
            // source URL under "url".
            intent.putExtra("data", getParseHomepageResultData(title, video, cover));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            FancyToast.makeText(activity, "处理解析结果失败，失败原因：" + e, FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
        }
    }

    /**
     * Copies the array into an ArrayList so the list can travel as the "imgs" extra; the caption
     * goes under "text".
     */
    private void parsePicsResult(Activity activity, String text, String[] url) {
        ArrayList<String> parsePicsResultData = new ArrayList<>();
        for (int i = 0; i < url.length; i++) {
            Timber.d("parsePicsResultDialog img %s", url[i]);
            parsePicsResultData.add(url[i]);
        }
        Intent intent = new Intent(activity, TujiActivity.class);
        intent.putExtra("imgs", parsePicsResultData);
        intent.putExtra("text", text);
        activity.startActivity(intent);
    }

    private void parseVideoResult(Activity activity, String text, String cover, String video) {
        // An empty or null caption is replaced with a fixed placeholder, so the text row and its
        // copy button never carry an empty value.
        if (TextUtils.isEmpty(text)) {
            text = "未知";
        }
        Timber.d("show dialog text:%s,cover:%s,video:%s", text, cover, video);
        try {
            final BottomSheetDialog mDialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
            View mDialogView = activity.getLayoutInflater().inflate(R.layout.dialog_dsp2, null);
            mDialogView.findViewById(R.id.coverLayout).setOnClickListener((v) -> {
                Intent intent = new Intent(activity, PhotoActivity.class);
                intent.putExtra("url", cover);
                activity.startActivity(intent);
            });
            mDialogView.findViewById(R.id.videoLayout).setOnClickListener((v) -> {
                Intent intent = new Intent(activity, BrowerActivity.class);
                intent.putExtra("url", video);
                activity.startActivity(intent);
            });
            mDialog.setContentView(mDialogView);
            // Clears the background of the sheet's container so the inflated layout's own
            // background shows through.
            mDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            mDialog.show();
            ImmersionBar
                    .with(activity, mDialog)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.backgroundColor)
                    .navigationBarDarkIcon(true)
                    .init();
            AppCompatTextView mTextOne = mDialogView.findViewById(R.id.text);
            mTextOne.setText(text);
            AppCompatTextView mTextTwo = mDialogView.findViewById(R.id.cover);
            mTextTwo.setText(cover);
            AppCompatTextView mTextThree = mDialogView.findViewById(R.id.video);
            mTextThree.setText(video);
            MaterialCardView mButtonOne = mDialogView.findViewById(R.id.copy);
            mButtonOne.setOnClickListener((v) -> {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text view's current content, which is the caption or the placeholder
                // set above.
                ClipData mClipData = ClipData.newPlainText("clipboard", mTextOne.getText());
                cm.setPrimaryClip(mClipData);
                FancyToast.makeText(activity, "复制成功", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
            });
            MaterialCardView mDownImg = mDialogView.findViewById(R.id.down_img);
            mDownImg.setOnClickListener((v) -> {
                FancyToast.makeText(activity, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                // Each tap queues a new download whose file name is the current time in
                // milliseconds, such as saved_path_image + "<millis>.png"; videos get ".mp4" under
                // saved_path_video.
                Aria.download(activity)
                        .load(cover)
                        .setFilePath(saved_path_image + System.currentTimeMillis() + ".png")
                        .create();
            });
            MaterialCardView mDownVideo = mDialogView.findViewById(R.id.down_video);
            mDownVideo.setOnClickListener((v) -> {
                FancyToast.makeText(activity, "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                Aria.download(activity)
                        .load(video)
                        .setFilePath(saved_path_video + System.currentTimeMillis() + ".mp4")
                        .create();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder class: the JVM creates INSTANCE only when this class is first used, which happens
     * inside getInstance().
     */
    private static class ParseManagerInstance {
        @SuppressLint("StaticFieldLeak")
        private static ParseManager INSTANCE = new ParseManager();
    }
}
