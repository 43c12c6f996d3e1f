/*
 * Builds a screen of tool tiles, a link box, a horoscope card and a small music player, and wires
 * every control on it. Most tiles open a bottom sheet with one input field; its confirm button
 * either passes the text to ParseManager or calls a web endpoint through RequestNetwork and queues
 * the media url from the reply with the Aria downloader under an AppConfig save path. The
 * horoscope card is filled from an HTML page whose url is kept in the static preferences field sp,
 * and a switcher sheet can replace that url. The player loads a fixed playlist, picks the entry at
 * play_position, fetches its details and then its stream url, and plays it on the one MediaPlayer;
 * when a song completes it advances play_position, while a Handler runnable keeps the seek bar in
 * step. The two nested converter classes rebuild relative segment and bandwidth urls of an m3u8
 * playlist for the download the m3u8 tile starts.
 */
package com.ralverel.tools.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.processor.IBandWidthUrlConverter;
import com.arialyy.aria.core.processor.IVodTsUrlConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ralverel.tools.AvatarOneActivity;
import com.ralverel.tools.MusicActivity;
import com.ralverel.tools.R;
import com.ralverel.tools.SniffingActivity;
import com.ralverel.tools.WallpaperOneActivity;
import com.ralverel.tools.adapter.HoroscopeAdapter;
import com.ralverel.tools.adapter.MusicListAdapter;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.FragmentHome1Binding;
import com.ralverel.tools.parse.ParseManager;
import com.ralverel.tools.utils.RequestNetwork;
import com.ralverel.tools.utils.Utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * All state is per instance except sp, which is static and so shared by every instance and
 * reassigned on each onCreateView. binding is set only in onCreateView, and every network callback
 * below writes through it, so each callback expects a created view.
 */
public class Home1Fragment extends Fragment {

    FragmentHome1Binding binding;
    /**
     * The single player for the fragment's lifetime: musicPlay reuses it through reset() for each
     * song, and onDestroy releases it, after which no call on it is valid.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set in onCreateView from the "horoscope" preferences file; the switcher sheet writes the
     * chosen url under the "horoscope" key and onCreateView reads it back on the next start.
     */
    public static SharedPreferences sp;
    /**
     * Index into the fixed playlist of the song to load: musicList sets it to the tapped row, the
     * completion handler adds one, and initMusic sets it back to 0 once it passes the end.
     * Example: tapping row 4 plays index 4, and when that song ends index 5 is fetched and played.
     */
    int play_position = 0;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    Handler handler = new Handler();
    /**
     * Seek-bar poller: the player position in milliseconds goes into the seek bar, whose max is
     * the duration in milliseconds, so both use the same scale. It reposts itself every 300 ms
     * whether or not the player is playing, so it runs until handler.removeCallbacks removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                binding.musicSeekbar.setProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, 300);
        }
    };

    public static Home1Fragment newInstance() {
        return new Home1Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before initView and the network calls because all of them reach
        // views through it.
        binding = FragmentHome1Binding.inflate(getLayoutInflater());
        sp = Objects.requireNonNull(requireContext()).getSharedPreferences("horoscope", Context.MODE_PRIVATE);
        initView();
        // Loads the fixed playlist without autoplay: only the name, artist and cover of the
        // mini-player are filled, and its play button is bound to start that song.
        initMusic("3277034239", false);
        // Shows the horoscope for the url chosen in the switcher sheet, or for the built-in
        // default page when nothing has been saved yet.
        horoscope(sp.getString("horoscope", "https://m.xzw.com/fortune/capricorn/"));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling is stopped before the player is released; calling isPlaying on a released
        // MediaPlayer throws IllegalStateException, which the runnable would otherwise do on its
        // next run.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    private void initView() {
        Utils.cardViewShape(requireContext(), binding.card1, 0, 0, 28, 28);

        // Every tile gets a new top-left to bottom-right two-colour GradientDrawable, even where
        // colours repeat (drawable1 and drawable11 match), so no two views share one drawable
        // instance.
        GradientDrawable drawable1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#2B32B2"), Color.parseColor("#1488CC")});
        binding.zyxtBack.setBackground(drawable1);

        GradientDrawable drawable2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#16222A"), Color.parseColor("#3A6073")});
        binding.horoscopeBack.setBackground(drawable2);

        GradientDrawable drawable3 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#4C83FF"), Color.parseColor("#0396FF")});
        binding.gwptBack.setBackground(drawable3);

        GradientDrawable drawable4 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#1D976C"), Color.parseColor("#16A085")});
        binding.lzyBack.setBackground(drawable4);

        GradientDrawable drawable5 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#309EB5"), Color.parseColor("#74C1CB")});
        binding.musicBack.setBackground(drawable5);

        GradientDrawable drawable6 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#3B2667"), Color.parseColor("#513162")});
        binding.m3u8Back.setBackground(drawable6);

        GradientDrawable drawable7 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#F5576C"), Color.parseColor("#F97794")});
        binding.spspBack.setBackground(drawable7);

        GradientDrawable drawable8 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#309EB5"), Color.parseColor("#74C1CB")});
        binding.musicsBack.setBackground(drawable8);

        GradientDrawable drawable9 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#330867"), Color.parseColor("#002661")});
        binding.headBack.setBackground(drawable9);

        GradientDrawable drawable10 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#764BA2"), Color.parseColor("#667EEA")});
        binding.wallBack.setBackground(drawable10);

        GradientDrawable drawable11 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#2B32B2"), Color.parseColor("#1488CC")});
        binding.tjxzBack.setBackground(drawable11);

        GradientDrawable drawable12 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#F5576C"), Color.parseColor("#F97794")});
        binding.zzzyBack.setBackground(drawable12);

        GradientDrawable drawable13 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#16222A"), Color.parseColor("#3A6073")});
        binding.bzfmBack.setBackground(drawable13);

        GradientDrawable drawable14 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#1D976C"), Color.parseColor("#16A085")});
        binding.qmkgBack.setBackground(drawable14);

        // These three tiles only start an activity, with the fragment's context as the source of
        // each Intent.
        binding.wall.setOnClickListener(v -> requireContext().startActivity(new Intent(requireContext(), WallpaperOneActivity.class)));
        binding.musics.setOnClickListener(v -> requireContext().startActivity(new Intent(requireContext(), MusicActivity.class)));
        binding.head.setOnClickListener(v -> requireContext().startActivity(new Intent(requireContext(), AvatarOneActivity.class)));

        // The zclb tile shows the dialog_zclb sheet with no input or buttons wired here; the
        // public zclb() method below builds the same sheet.
        binding.zclb.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
            View view = getLayoutInflater().inflate(R.layout.dialog_zclb, null);
            bottomSheetDialog.setContentView(view);
            // design_bottom_sheet is the material library's container for the sheet content;
            // making it transparent lets the inflated layout's own background and shape show.
            // Every sheet in this class repeats this step.
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            bottomSheetDialog.show();
            // Styles the sheet's window: navigation bar in the app background colour with dark
            // icons, switching automatically in dark mode. Every sheet in this class repeats this
            // call after show().
            ImmersionBar.with(requireActivity(), bottomSheetDialog)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.backgroundColor)
                    .navigationBarDarkIcon(true)
                    .init();
        });

        // The zzzy tile reuses the dialog_tjxz_edit layout and only replaces its title text, then
        // sends the entered text to ParseManager.homepageParse; the tjxz tile below uses the same
        // layout with its layout title and calls picsParse.
        binding.zzzy.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
            View view = getLayoutInflater().inflate(R.layout.dialog_tjxz_edit, null);
            TextView textView = view.findViewById(R.id.title);
            textView.setText("主页提取");
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            bottomSheetDialog.show();
            ImmersionBar.with(requireActivity(), bottomSheetDialog)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.backgroundColor)
                    .navigationBarDarkIcon(true)
                    .init();

            MaterialButton button1 = view.findViewById(R.id.button1);
            // button1 only closes the sheet; the typed text is dropped with it because the view is
            // rebuilt on each tap of the tile.
            button1.setOnClickListener(vv -> bottomSheetDialog.dismiss());

            MaterialButton button2 = view.findViewById(R.id.button2);
            TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
            button2.setOnClickListener(vv -> {
                // TextUtils.isEmpty is true for a null or zero-length Editable, so the sheet stays
                // open with an error toast until something is typed; whitespace alone passes this
                // check. The same rule guards every input sheet below.
                if (TextUtils.isEmpty(textInputEditText.getText())) {
                    FancyToast.makeText(requireContext(), "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                } else {
                    bottomSheetDialog.dismiss();
                    ParseManager.getInstance().homepageParse(getActivity(), textInputEditText.getText().toString());
                }
            });

            TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);
            // The field's end icon sets the field to the value Utils.paste returns, replacing what
            // was typed. Every input sheet below wires its end icon the same way.
            textInputLayout.setEndIconOnClickListener(vv -> textInputEditText.setText(Utils.paste(requireContext())));
        });

        // Tapping the horoscope card downloads a JSON array of entries, each read for its "url"
        // value, and lists them in a sheet through HoroscopeAdapter. A loading dialog covers the
        // request and is dismissed in both callbacks.
        binding.horoscope.setOnClickListener(v -> {
            Utils.LoadingDialog(requireContext());
            RequestNetwork.RequestListener requestListener = new RequestNetwork.RequestListener() {
                @Override
                public void onResponse(String tag, String response, HashMap<String, Object> map) {
                    // Dismissed before parsing, so a malformed reply, which the empty catch below
                    // swallows, still leaves no loading dialog on screen.
                    Utils.loadDialog.dismiss();
                    try {
                        // Gson reads the array as a list of maps because the TypeToken asks for
                        // that; with Object as the value type, JSON numbers come back as Double
                        // and strings as String.
                        ArrayList<HashMap<String, Object>> list = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
                        View view = getLayoutInflater().inflate(R.layout.dialog_horoscope_switch, null);
                        bottomSheetDialog.setContentView(view);
                        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
                        bottomSheetDialog.show();
                        ImmersionBar.with(requireActivity(), bottomSheetDialog)
                                .autoDarkModeEnable(true)
                                .navigationBarColor(R.color.backgroundColor)
                                .navigationBarDarkIcon(true)
                                .init();
                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        HoroscopeAdapter adapter = new HoroscopeAdapter(requireContext(), list);
                        // Choosing an entry closes the sheet, saves its url under the same
                        // "horoscope" key that onCreateView reads, and reloads the card at once;
                        // apply() writes to disk asynchronously, so the tap does not wait for the
                        // write.
                        adapter.setmOnItemClickListener((view1, position) -> {
                            bottomSheetDialog.dismiss();
                            sp.edit().putString("horoscope", String.valueOf(list.get(position).get("url"))).apply();
                            horoscope(String.valueOf(list.get(position).get("url")));
                        });
                        recyclerView.setAdapter(adapter);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onErrorResponse(String tag, String message) {
                    Utils.loadDialog.dismiss();
                }
            };
            RequestNetwork requestNetwork=new RequestNetwork(requireActivity());
            requestNetwork.startRequestNetwork("GET", "https://gitee.com/example-user/tools/raw/master/Horoscope.json", "", requestListener);
        });

        // Opens the same fixed playlist id that initMusic and the completion handler load, so the
        // row index chosen in the list and play_position refer to the same list.
        binding.musicList.setOnClickListener(v -> musicList("3277034239"));

        // The zyxt tile opens SniffingActivity with a fixed starting page in the "zyxt_url" extra.
        binding.zyxt.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), SniffingActivity.class);
            intent.putExtra("zyxt_url", "https://www.sogou.com");
            requireContext().startActivity(intent);
        });

        // The lzy tile sends the entered link, url-encoded as a query value, to a resolver
        // endpoint and queues the file named in the reply for download under
        // AppConfig.saved_path_lanzou.
        binding.lzy.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
            View view = getLayoutInflater().inflate(R.layout.dialog_lzy_edit, null);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            bottomSheetDialog.show();
            ImmersionBar.with(requireActivity(), bottomSheetDialog)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.backgroundColor)
                    .navigationBarDarkIcon(true)
                    .init();

            MaterialButton button1 = view.findViewById(R.id.button1);
            button1.setOnClickListener(vv -> bottomSheetDialog.dismiss());

            MaterialButton button2 = view.findViewById(R.id.button2);
            TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
            button2.setOnClickListener(vv -> {
                if (TextUtils.isEmpty(textInputEditText.getText())) {
                    FancyToast.makeText(requireContext(), "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                } else {
                    bottomSheetDialog.dismiss();
                    Utils.LoadingDialog(requireContext());
                    RequestNetwork.RequestListener requestListener = new RequestNetwork.RequestListener() {
                        @Override
                        public void onResponse(String tag, String response, HashMap<String, Object> map) {
                            try {
                                // The expected reply is a top-level "data" object carrying "name"
                                // and "url" strings; the loading dialog is closed first so both
                                // the success and failure paths end without it.
                                Utils.loadDialog.dismiss();
                                HashMap<String, Object> map2 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // Round-tripping map2.get("data") through toJson and fromJson
                                // turns Gson's generic nested object into a HashMap; a missing
                                // "data" serialises to JSON null, fromJson returns null, and the
                                // next data.get throws into the catch, so no download is queued.
                                HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(map2.get("data")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // The name from the reply is cut down by plainFileName to its last
                                // path element before it is joined to the save directory, so
                                // separators in it add no directories to the path; an empty, "."
                                // or ".." name throws and skips the toast and the download.
                                String fileName = plainFileName(String.valueOf(data.get("name")));
                                FancyToast.makeText(requireContext(), "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                                // create() only queues the task with Aria; the info toast just
                                // above is shown before queuing, and progress and completion are
                                // not tracked in this class.
                                Aria.download(getContext())
                                        .load(String.valueOf(data.get("url")))
                                        .setFilePath(AppConfig.saved_path_lanzou + fileName)
                                        .create();

                            } catch (Exception ignored) {
                                Utils.loadDialog.dismiss();
                            }
                        }

                        @Override
                        public void onErrorResponse(String tag, String message) {
                            Utils.loadDialog.dismiss();
                        }
                    };
                    RequestNetwork requestNetwork=new RequestNetwork(requireActivity());
                    requestNetwork.startRequestNetwork("GET", "https://apis.jxcxin.cn/api/lanzou?url=" + Uri.encode(String.valueOf(textInputEditText.getText())), "", requestListener);
                }
            });
            TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);
            textInputLayout.setEndIconOnClickListener(vv -> textInputEditText.setText(Utils.paste(requireContext())));
        });

        // The m3u8 tile downloads the entered playlist url directly with no request of its own:
        // the option switches off Aria's default url conversion and installs the two nested
        // converters, and each download is saved under saved_path_m3u8 as the current time in
        // milliseconds plus ".mp4".
        binding.m3u8.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
            View view = getLayoutInflater().inflate(R.layout.dialog_m3u8_edit, null);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            bottomSheetDialog.show();
            ImmersionBar.with(requireActivity(), bottomSheetDialog)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.backgroundColor)
                    .navigationBarDarkIcon(true)
                    .init();

            MaterialButton button1 = view.findViewById(R.id.button1);
            button1.setOnClickListener(vv -> bottomSheetDialog.dismiss());

            MaterialButton button2 = view.findViewById(R.id.button2);
            TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
            button2.setOnClickListener(vv -> {
                if (TextUtils.isEmpty(textInputEditText.getText())) {
                    FancyToast.makeText(requireContext(), "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                } else {
                    bottomSheetDialog.dismiss();
                    FancyToast.makeText(requireContext(), "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();

                    M3U8VodOption option = new M3U8VodOption();
                    // With default conversion switched off, relative entries in the playlist are
                    // turned into full urls only by VodTsUrlConverter and BandWidthUrlConverter
                    // below.
                    option.setUseDefConvert(false);
                    option.setVodTsUrlConvert(new VodTsUrlConverter());
                    option.setBandWidthUrlConverter(new BandWidthUrlConverter());

                    Aria.download(requireContext())
                            .load(String.valueOf(textInputEditText.getText()))
                            .setFilePath(AppConfig.saved_path_m3u8 + System.currentTimeMillis() + ".mp4")
                            .m3u8VodOption(option)
                            .create();

                }
            });
            TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);
            textInputLayout.setEndIconOnClickListener(vv -> textInputEditText.setText(Utils.paste(requireContext())));
        });

        binding.tjxz.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
            View view = getLayoutInflater().inflate(R.layout.dialog_tjxz_edit, null);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            bottomSheetDialog.show();
            ImmersionBar.with(requireActivity(), bottomSheetDialog)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.backgroundColor)
                    .navigationBarDarkIcon(true)
                    .init();

            MaterialButton button1 = view.findViewById(R.id.button1);
            button1.setOnClickListener(vv -> bottomSheetDialog.dismiss());

            MaterialButton button2 = view.findViewById(R.id.button2);
            TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
            button2.setOnClickListener(vv -> {
                if (TextUtils.isEmpty(textInputEditText.getText())) {
                    FancyToast.makeText(requireContext(), "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                } else {
                    bottomSheetDialog.dismiss();
                    // Same input rule as the other sheets; the entered text goes to
                    // ParseManager.picsParse.
                    ParseManager.getInstance().picsParse(getActivity(), textInputEditText.getText().toString());
                }
            });

            TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);
            textInputLayout.setEndIconOnClickListener(vv -> textInputEditText.setText(Utils.paste(requireContext())));
        });

        // The gwpt and spsp tiles differ only in the layout they inflate; both pass the entered
        // text to ParseManager.videoParse.
        binding.gwpt.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
            View view = getLayoutInflater().inflate(R.layout.dialog_gwsp_edit, null);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            bottomSheetDialog.show();
            ImmersionBar.with(requireActivity(), bottomSheetDialog)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.backgroundColor)
                    .navigationBarDarkIcon(true)
                    .init();

            MaterialButton button1 = view.findViewById(R.id.button1);
            button1.setOnClickListener(vv -> bottomSheetDialog.dismiss());

            MaterialButton button2 = view.findViewById(R.id.button2);
            TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
            button2.setOnClickListener(vv -> {
                if (TextUtils.isEmpty(textInputEditText.getText())) {
                    FancyToast.makeText(requireContext(), "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                } else {
                    bottomSheetDialog.dismiss();
                    ParseManager.getInstance().videoParse(getActivity(), textInputEditText.getText().toString());
                }
            });

            TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);
            textInputLayout.setEndIconOnClickListener(vv -> textInputEditText.setText(Utils.paste(requireContext())));
        });

        binding.spsp.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
            View view = getLayoutInflater().inflate(R.layout.dialog_spsp_edit, null);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            bottomSheetDialog.show();
            ImmersionBar.with(requireActivity(), bottomSheetDialog)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.backgroundColor)
                    .navigationBarDarkIcon(true)
                    .init();

            MaterialButton button1 = view.findViewById(R.id.button1);
            button1.setOnClickListener(vv -> bottomSheetDialog.dismiss());

            MaterialButton button2 = view.findViewById(R.id.button2);
            TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
            button2.setOnClickListener(vv -> {
                if (TextUtils.isEmpty(textInputEditText.getText())) {
                    FancyToast.makeText(requireContext(), "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                } else {
                    bottomSheetDialog.dismiss();
                    ParseManager.getInstance().videoParse(getActivity(), textInputEditText.getText().toString());
                }
            });

            TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);
            textInputLayout.setEndIconOnClickListener(vv -> textInputEditText.setText(Utils.paste(requireContext())));
        });

        // The bzfm tile puts the entered text into the bvid query value of a video-info request
        // that asks for a JSONP reply, reads data.pic from it and queues that image as a
        // time-stamped .png under saved_path_image.
        binding.bzfm.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
            View view = getLayoutInflater().inflate(R.layout.dialog_bili_edit, null);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            bottomSheetDialog.show();
            ImmersionBar.with(requireActivity(), bottomSheetDialog)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.backgroundColor)
                    .navigationBarDarkIcon(true)
                    .init();

            MaterialButton button1 = view.findViewById(R.id.button1);
            button1.setOnClickListener(vv -> bottomSheetDialog.dismiss());

            MaterialButton button2 = view.findViewById(R.id.button2);
            TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
            button2.setOnClickListener(vv -> {
                if (TextUtils.isEmpty(textInputEditText.getText())) {
                    FancyToast.makeText(requireContext(), "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                } else {
                    bottomSheetDialog.dismiss();
                    Utils.LoadingDialog(requireContext());
                    RequestNetwork.RequestListener requestListener = new RequestNetwork.RequestListener() {
                        @Override
                        public void onResponse(String tag, String response, HashMap<String, Object> map) {
                            // Closed before parsing; a failure below then shows its own error
                            // toast instead of leaving the dialog open.
                            Utils.loadDialog.dismiss();
                            try {
                                // The response is JSONP; cut out the JSON object and restore its closing braces
                                HashMap<String, Object> map2 = new Gson().fromJson(Utils.JieQu(requireContext(), response, "var bpic=(", "}}})")+"}}}", new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // Same round trip as in the lzy handler, giving "data" as a map
                                // from which "pic" is read.
                                HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(map2.get("data")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                FancyToast.makeText(requireContext(), "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                                Aria.download(getContext())
                                        .load(String.valueOf(data.get("pic")))
                                        .setFilePath(AppConfig.saved_path_image + System.currentTimeMillis() + ".png")
                                        .create();
                            } catch (Exception e) {
                                // Any failure while cutting out or parsing the JSON ends here with
                                // an error toast and no download queued.
                                FancyToast.makeText(binding.getRoot().getContext(), "获取封面失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                            }
                        }

                        @Override
                        public void onErrorResponse(String tag, String message) {
                            Utils.loadDialog.dismiss();
                        }
                    };
                    RequestNetwork requestNetwork=new RequestNetwork(requireActivity());
                    // The start marker used when parsing the reply includes the callback name
                    // given in this query, so the two must change together.
                    requestNetwork.startRequestNetwork("GET", "https://api.bilibili.com/x/web-interface/view?bvid=" + textInputEditText.getText() + "&callback=var%20bpic=&jsonp=jsonp", "", requestListener);
                }
            });

            TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);
            textInputLayout.setEndIconOnClickListener(vv -> textInputEditText.setText(Utils.paste(requireContext())));
        });

        // The qmkg tile sends the entered link, url-encoded, to an endpoint whose reply has a
        // top-level "playurl", and queues that url as a time-stamped .mp3 under saved_path_audio;
        // parse failures are dropped silently after the loading dialog closes.
        binding.qmkg.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
            View view = getLayoutInflater().inflate(R.layout.dialog_qmkg_edit, null);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            bottomSheetDialog.show();
            ImmersionBar.with(requireActivity(), bottomSheetDialog)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.backgroundColor)
                    .navigationBarDarkIcon(true)
                    .init();

            MaterialButton button1 = view.findViewById(R.id.button1);
            button1.setOnClickListener(vv -> bottomSheetDialog.dismiss());

            MaterialButton button2 = view.findViewById(R.id.button2);
            TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
            button2.setOnClickListener(vv -> {
                if (TextUtils.isEmpty(textInputEditText.getText())) {
                    FancyToast.makeText(requireContext(), "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                } else {
                    bottomSheetDialog.dismiss();
                    Utils.LoadingDialog(requireContext());
                    RequestNetwork.RequestListener requestListener = new RequestNetwork.RequestListener() {
                        @Override
                        public void onResponse(String tag, String response, HashMap<String, Object> map) {
                            Utils.loadDialog.dismiss();
                            try {
                                HashMap<String, Object> map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                FancyToast.makeText(requireContext(), "已添加至下载列表", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                                Aria.download(getContext())
                                        .load(String.valueOf(map1.get("playurl")))
                                        .setFilePath(AppConfig.saved_path_audio + System.currentTimeMillis() + ".mp3")
                                        .create();
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onErrorResponse(String tag, String message) {
                            Utils.loadDialog.dismiss();
                        }
                    };
                    RequestNetwork requestNetwork=new RequestNetwork(requireActivity());
                    requestNetwork.startRequestNetwork("GET", "https://apis.jxcxin.cn/api/kge?url=" + Uri.encode(String.valueOf(textInputEditText.getText())), "", requestListener);
                }
            });

            TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);
            textInputLayout.setEndIconOnClickListener(vv -> textInputEditText.setText(Utils.paste(requireContext())));
        });

        // The main link box: non-empty text goes to ParseManager.parse, and empty text gets the
        // same error toast as the sheets.
        binding.cardview1.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.edittext1.getText())) {
                FancyToast.makeText(requireContext(), "输入不能为空", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            } else {
                ParseManager.getInstance().parse(getActivity(), binding.edittext1.getText().toString());
            }
        });

        binding.edittext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the field holds text; clearing the field
                // through it runs this watcher again, which hides the button.
                binding.close.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        binding.close.setOnClickListener(v -> binding.edittext1.setText(""));
    }

    /**
     * Fetches the playlist with the given id, shows its title and entries in a sheet and, when an
     * entry is tapped, fetches that song's details, fills the mini-player and plays it through
     * musicPlay. The loading dialog opened for the song request stays up on success until
     * musicPlay prepares the stream or one of its failure paths closes it.
     */
    private void musicList(String id) {
        Utils.LoadingDialog(requireContext());
        RequestNetwork.RequestListener requestListener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> map) {
                Utils.loadDialog.dismiss();
                try {
                    HashMap<String, Object> map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // The playlist entries are the "musiclist" array, re-serialised into a list of
                    // maps; each entry's "id" is later put into the song-info request.
                    ArrayList<HashMap<String, Object>> listmap = new Gson().fromJson(new Gson().toJson(map1.get("musiclist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
                    View view = getLayoutInflater().inflate(R.layout.dialog_music_list, null);
                    bottomSheetDialog.setContentView(view);
                    bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
                    bottomSheetDialog.show();
                    ImmersionBar.with(requireActivity(), bottomSheetDialog)
                            .autoDarkModeEnable(true)
                            .navigationBarColor(R.color.backgroundColor)
                            .navigationBarDarkIcon(true)
                            .init();

                    AppCompatTextView title = view.findViewById(R.id.title);
                    title.setText(String.valueOf(map1.get("title")));

                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                    MusicListAdapter adapter = new MusicListAdapter(requireContext(), listmap);
                    // Setting play_position to the tapped row ties the list to auto-advance: when
                    // this song ends, the completion handler moves on to the next row of the same
                    // playlist.
                    adapter.setmOnItemClickListener((v, position) -> {
                        bottomSheetDialog.dismiss();
                        Utils.LoadingDialog(requireContext());
                        play_position = position;
                        RequestNetwork.RequestListener requestListener = new RequestNetwork.RequestListener() {
                            @Override
                            public void onResponse(String tag, String response, HashMap<String, Object> map) {
                                // The loading dialog is not closed on success here; musicPlay
                                // closes it when playback is prepared or when its request fails.
                                try {
                                    HashMap<String, Object> map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(map1.get("data")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // Song details sit at data.songinfo; each level is turned into
                                    // a map with the same toJson and fromJson round trip.
                                    HashMap<String, Object> map3 = new Gson().fromJson(new Gson().toJson(map2.get("songinfo")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // These casts throw ClassCastException for a value that is not
                                    // a string, which lands in the catch with the failure toast.
                                    binding.musicName.setText((CharSequence) map3.get("songName"));
                                    binding.musicArtist.setText((CharSequence) map3.get("artist"));
                                    // Glide loads the cover from the "pic" value into the
                                    // mini-player image.
                                    Glide.with(requireContext()).load(map3.get("pic")).into(binding.musicIcon);
                                    musicPlay(String.valueOf(map3.get("id")));
                                } catch (Exception e) {
                                    Utils.loadDialog.dismiss();
                                    FancyToast.makeText(binding.getRoot().getContext(), "获取歌曲失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                                }
                            }

                            @Override
                            public void onErrorResponse(String tag, String message) {
                                Utils.loadDialog.dismiss();
                                FancyToast.makeText(binding.getRoot().getContext(), "获取歌曲失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                            }
                        };
                        RequestNetwork requestNetwork=new RequestNetwork(requireActivity());
                        requestNetwork.startRequestNetwork("GET", "http://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=" + listmap.get(position).get("id") + "&httpsStatus=1&reqId=969ba290-4b49-11eb-8db2-ebd372233623", "", requestListener);
                    });
                    recyclerView.setAdapter(adapter);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                Utils.loadDialog.dismiss();
            }
        };
        RequestNetwork requestNetwork=new RequestNetwork(requireActivity());
        requestNetwork.startRequestNetwork("GET", "http://nplserver.kuwo.cn/pl.svc?op=getlistinfo&pid=" + id + "&pn=0&rn=1000&encode=utf8&keyset=pl2012&vipver=MUSIC_9.1.1.2_BCS2&newver=1", "", requestListener);
    }

    /**
     * Loads the playlist with the given id, takes the entry at play_position, fetches its details
     * and fills the mini-player; with isplay true it plays the song at once, otherwise it only
     * binds the play button to start it. It runs on creation and again from the completion
     * handler, so each auto-advance fetches the whole playlist again.
     */
    final void initMusic(String id, boolean isplay) {
        RequestNetwork.RequestListener requestListener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> map) {
                try {
                    HashMap<String, Object> map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // Same playlist parsing as in musicList: the "musiclist" array becomes a list
                    // of maps.
                    ArrayList<HashMap<String, Object>> listmap = new Gson().fromJson(new Gson().toJson(map1.get("musiclist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    RequestNetwork.RequestListener requestListener = new RequestNetwork.RequestListener() {
                        @Override
                        public void onResponse(String tag, String response, HashMap<String, Object> map) {
                            try {
                                HashMap<String, Object> map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(map1.get("data")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                HashMap<String, Object> map3 = new Gson().fromJson(new Gson().toJson(map2.get("songinfo")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                binding.musicName.setText((CharSequence) map3.get("songName"));
                                binding.musicArtist.setText((CharSequence) map3.get("artist"));
                                Glide.with(requireContext()).load(map3.get("pic")).into(binding.musicIcon);
                                // isplay is captured by the nested listeners, so a restart from
                                // index 0 keeps the mode this call was made with.
                                if (isplay) {
                                    musicPlay(String.valueOf(map3.get("id")));
                                } else {
                                    // This listener stays until musicPlay succeeds, when musicPlay
                                    // replaces it with the pause/resume toggle; each tap opens the
                                    // loading dialog that musicPlay later closes.
                                    binding.musicPlay.setOnClickListener(vv -> {
                                        Utils.LoadingDialog(requireContext());
                                        musicPlay(String.valueOf(map3.get("id")));
                                    });
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        // Errors in the song request are ignored, so a failed fetch leaves the
                        // mini-player showing what it had before.
                        @Override
                        public void onErrorResponse(String tag, String message) {

                        }
                    };
                    RequestNetwork requestNetwork=new RequestNetwork(requireActivity());
                    // get(play_position) throws IndexOutOfBoundsException once the index passes
                    // the last entry. Example: with 20 entries, finishing index 19 sets
                    // play_position to 20, get(20) throws, and the catch below reloads the list at
                    // index 0.
                    requestNetwork.startRequestNetwork("GET", "http://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=" + listmap.get(play_position).get("id") + "&httpsStatus=1&reqId=969ba290-4b49-11eb-8db2-ebd372233623", "", requestListener);
                } catch (IndexOutOfBoundsException e) {
                    // Past the end of the playlist: start over from the first song, unless the list is empty
                    if (play_position > 0) {
                        play_position = 0;
                        initMusic("3277034239", isplay);
                    }
                } catch (Exception ignored) {
                }
            }

            // Errors in the playlist request are ignored as well; nothing is retried.
            @Override
            public void onErrorResponse(String tag, String message) {

            }
        };
        RequestNetwork requestNetwork=new RequestNetwork(requireActivity());
        requestNetwork.startRequestNetwork("GET", "http://nplserver.kuwo.cn/pl.svc?op=getlistinfo&pid=" + id + "&pn=0&rn=1000&encode=utf8&keyset=pl2012&vipver=MUSIC_9.1.1.2_BCS2&newver=1", "", requestListener);
    }

    /**
     * Fetches the stream url for the song id and plays it; the loading dialog opened by the caller
     * is closed once playback is prepared, or when the url cannot be had or used.
     */
    final void musicPlay(String id) {
        RequestNetwork.RequestListener requestListener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> map) {
                try {
                    HashMap<String, Object> map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // reset() returns the player to its idle state, which setDataSource requires;
                    // without it a second song would throw IllegalStateException while the first
                    // is loaded or playing.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(String.valueOf(map1.get("url")));
                    // prepareAsync returns at once; starting playback, the icon switch and the
                    // seek-bar setup all wait for the prepared callback.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                        Utils.loadDialog.dismiss();
                        mediaPlayer.start();
                        // transitionToEnd moves the music tile's motion layout to its playing
                        // state; pause and completion call transitionToStart to return it.
                        binding.musicBack.transitionToEnd();
                        binding.musicPlayIcon.setImageResource(R.drawable.ic_music_pause);
                        // The seek bar works in milliseconds, max being the duration and progress
                        // the current position, so seekTo can take the progress unchanged.
                        // Example: at 90000 ms into a 180000 ms song the thumb sits halfway.
                        binding.musicSeekbar.setMax(mediaPlayer.getDuration());
                        binding.musicSeekbar.setProgress(0);
                        binding.musicSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                                // Polling stops while the user drags, so the runnable does not
                                // move the thumb under the finger.
                                handler.removeCallbacks(runnable);
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                // Polling resumes and the player jumps to the released position,
                                // which is already in milliseconds.
                                handler.post(runnable);
                                mediaPlayer.seekTo(seekBar.getProgress());
                            }
                        });
                        // Starts the 300 ms polling loop for the new song.
                        handler.post(runnable);
                    });
                    // When a song ends the tile and icon return to the stopped state, polling
                    // stops, and play_position advances before initMusic reloads the playlist with
                    // autoplay on, giving continuous playback through the list.
                    mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                        binding.musicBack.transitionToStart();
                        handler.removeCallbacks(runnable);
                        binding.musicSeekbar.setProgress(0);
                        binding.musicPlayIcon.setImageResource(R.drawable.ic_music_play);
                        play_position++;
                        initMusic("3277034239", true);
                    });
                    // Replaces the play button's listener with a pause/resume toggle; isPlaying
                    // picks the branch, and polling, the tile state and the icon are switched with
                    // it.
                    binding.musicPlay.setOnClickListener(v -> {
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            handler.post(runnable);
                            binding.musicBack.transitionToEnd();
                            binding.musicPlayIcon.setImageResource(R.drawable.ic_music_pause);
                        } else {
                            mediaPlayer.pause();
                            binding.musicBack.transitionToStart();
                            binding.musicPlayIcon.setImageResource(R.drawable.ic_music_play);
                            handler.removeCallbacks(runnable);
                        }
                    });
                } catch (Exception e) {
                    // A reply that cannot be parsed or a stream url the player refuses ends here:
                    // the loading dialog closes and a failure toast is shown.
                    Utils.loadDialog.dismiss();
                    FancyToast.makeText(binding.getRoot().getContext(), "播放失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                Utils.loadDialog.dismiss();
                FancyToast.makeText(binding.getRoot().getContext(), "播放失败", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            }
        };
        RequestNetwork requestNetwork=new RequestNetwork(requireActivity());
        requestNetwork.startRequestNetwork("GET", "http://antiserver.kuwo.cn/anti.s?response=url&rid=MUSIC_" + id + "&type=convert_url3&br=128kmp3&from=web&t=1609141904970&httpsStatus=1&reqId=87e511b1-48e1-11eb-adc3-bdfbd8d9306e", "", requestListener);
    }

    /**
     * Downloads the page at url and fills the horoscope card from pieces of its HTML, each picked
     * out by Utils.JieQu with a start and an end marker. Both callbacks swallow errors, so a
     * failed request or a page without the markers leaves the card as it was or partly filled.
     */
    final void horoscope(String url) {
        RequestNetwork.RequestListener requestListener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> map) {
                try {
                    // beginDelayedTransition is called before the views change, so the size
                    // changes from the new image and texts animate through ChangeBounds.
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
                    // The extracted src is joined to a fixed origin, so it has to be a
                    // root-relative path; thumbnail(0.1f) shows a tenth-size version first and
                    // Priority.IMMEDIATE puts this load ahead of others.
                    Glide.with(requireContext())
                            .load("https://m.xzw.com" + Utils.JieQu(requireContext(), response, "<em><img src=\"", "\""))
                            .thumbnail(0.1f)
                            .fitCenter()
                            .priority(Priority.IMMEDIATE)
                            .into(binding.horoscopeImage);
                    // The title, subtitle and summary come from the h2, the h3 and the description
                    // meta tag of the page.
                    binding.horoscopeTitle.setText(Utils.JieQu(requireContext(), response, "</em><h2>", "<i></i></h2>"));
                    binding.horoscopeText.setText(Utils.JieQu(requireContext(), response, "<h3><i></i>", "<i></i></h3>"));
                    binding.horoscopeContent.setText(Utils.JieQu(requireContext(), response, "<meta name=\"description\" content=\"", "\""));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {

            }
        };
        RequestNetwork requestNetwork=new RequestNetwork(requireActivity());
        requestNetwork.startRequestNetwork("GET", url, "", requestListener);
    }

    /**
     * Reduces a name to its last path element: backslashes become slashes so both kinds count as
     * separators, then File.getName keeps the part after the last one. Example: a\b/c.apk gives
     * c.apk; a name that ends up empty, "." or ".." throws IllegalArgumentException.
     */
    private static String plainFileName(String name) {
        String fileName = new File(name.replace('\\', '/')).getName();
        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            throw new IllegalArgumentException("Invalid file name");
        }
        return fileName;
    }

    /**
     * Builds the same static sheet as the zclb tile and can be called from outside the fragment;
     * requireContext and requireActivity make it throw if the fragment is not attached.
     */
    public void zclb() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
        View view = getLayoutInflater().inflate(R.layout.dialog_zclb, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        bottomSheetDialog.show();
        ImmersionBar.with(requireActivity(), bottomSheetDialog)
                .autoDarkModeEnable(true)
                .navigationBarColor(R.color.backgroundColor)
                .navigationBarDarkIcon(true)
                .init();
    }

    // Resolves relative ts entries against the m3u8 directory, skipping path segments already present
    public static class VodTsUrlConverter implements IVodTsUrlConverter {
        @Override
        public List<String> convert(String m3u8Url, List<String> tsUrls) {
            // hostDomain is the playlist url up to and including its last slash; a url with no
            // slash gives lastIndexOf of -1 and so an empty hostDomain.
            String hostDomain = m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1);
            List<String> newTsUrls = new ArrayList<>();
            for (String ts : tsUrls) {
                // Entries starting with "http" are kept as they are; this covers https too.
                if (ts.startsWith("http")) {
                    newTsUrls.add(ts);
                    continue;
                }
                // Relative entries are appended to the playlist's directory. Example: with the
                // playlist at path /v/a/index.m3u8 and the entry a/seg1.ts, the join has the path
                // /v/a/a/seg1.ts before the loop below rebuilds it.
                String newTsUrl = hostDomain + ts;
                try {
                    URL url = new URL(newTsUrl);
                    // getAuthority returns the host together with any port and user info, for
                    // example host:8080.
                    String host = url.getAuthority();
                    // The host and port string is searched from the start of the url, so portIndex
                    // is where it begins and hp keeps scheme, host and port; the path after them
                    // goes into str and is rebuilt segment by segment.
                    int portIndex = newTsUrl.indexOf(host, 0);
                    String hp = newTsUrl.substring(0, portIndex+host.length());
                    String str = newTsUrl.substring(hp.length());
                    // str begins with a slash, so split yields an empty first element, and doubled
                    // slashes yield more; the isEmpty check below skips them.
                    String[] s = str.split("/");
                    StringBuilder tsUrlBuilder = new StringBuilder(hp);
                    // Continuing the example: v and a are appended, the second a is found in /v/a/
                    // and dropped, and seg1.ts is appended, giving the path /v/a/seg1.ts.
                    for (String seg : s) {
                        if (TextUtils.isEmpty(seg)) {
                            continue;
                        }
                        // A segment is dropped when it equals a segment already in the path built
                        // so far, so a directory repeated in both the m3u8 path and the ts entry
                        // appears once.
                        if (!(tsUrlBuilder.substring(hp.length()) + "/").contains("/" + seg + "/")) {
                            tsUrlBuilder.append("/").append(seg);
                        }
                    }
                    newTsUrls.add(tsUrlBuilder.toString());
                } catch (MalformedURLException e) {
                    // A join that is not a valid URL is logged and left out, so the returned list
                    // can be shorter than tsUrls.
                    e.printStackTrace();
                }
            }
            return newTsUrls;
        }
    }

    // Same resolution as VodTsUrlConverter, for the bandwidth playlist url
    public static class BandWidthUrlConverter implements IBandWidthUrlConverter {
        @Override
        public String convert(String m3u8Url, String bandWidthUrl) {
            // Same base as in VodTsUrlConverter: the playlist url cut after its last slash.
            String hostDomain = m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1);
            String newTsUrl;
            // An absolute bandwidth url is returned unchanged.
            if (bandWidthUrl.startsWith("http")) {
                return bandWidthUrl;
            } else {
                newTsUrl = hostDomain + bandWidthUrl;
                try {
                    URL url = new URL(newTsUrl);
                    String host = url.getAuthority();
                    int portIndex = newTsUrl.indexOf(host, 0);
                    String hp = newTsUrl.substring(0, portIndex + host.length());
                    String str = newTsUrl.substring(hp.length());
                    String[] s = str.split("/");
                    StringBuilder tsUrlBuilder = new StringBuilder(hp);
                    for (String seg : s) {
                        if (TextUtils.isEmpty(seg)) {
                            continue;
                        }
                        // Same duplicate-segment rule as in VodTsUrlConverter, applied to the
                        // single joined url.
                        if (!(tsUrlBuilder.substring(hp.length()) + "/").contains("/" + seg + "/")) {
                            tsUrlBuilder.append("/").append(seg);
                        }
                    }
                    return tsUrlBuilder.toString();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // For a join that is not a valid URL, the plain concatenation is returned.
                    return newTsUrl;
                }
            }
        }
    }
}
