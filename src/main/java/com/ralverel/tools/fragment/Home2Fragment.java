/*
 * Shows the second home screen: it inflates its binding, styles two views, and wires each tile to
 * an action. Most tiles open a tool screen. Others open a browser screen with a configured URL,
 * share configured text, or open a group card through a custom URI scheme. Values are read from
 * Utils.getConfig at click time. A flag in AppConfig decides whether the group tile shows at all.
 */
package com.ralverel.tools.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralverel.tools.BrowerActivity;
import com.ralverel.tools.DownloadActivity;
import com.ralverel.tools.ExtractAudioActivity;
import com.ralverel.tools.GifSplitActivity;
import com.ralverel.tools.PictureNineActivity;
import com.ralverel.tools.Video2GifActivity;
import com.ralverel.tools.VideoCompressActivity;
import com.ralverel.tools.VideoMd5Activity;
import com.ralverel.tools.config.AppConfig;
import com.ralverel.tools.databinding.FragmentHome2Binding;
import com.ralverel.tools.utils.Utils;
import com.shashank.sony.fancytoastlib.FancyToast;

public class Home2Fragment extends Fragment {
        
    /**
     * Set in onCreateView before initView runs. Every listener reads its views through this field.
     */
    private FragmentHome2Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState){
        // This inflates through the fragment's own getLayoutInflater with no parent, not the
        // supplied inflater and container. The container attaches the returned root itself.
        binding = FragmentHome2Binding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView(){
        Utils.cardViewShape(requireContext(),binding.card1,0,0,28,28);
        // The gradient runs from the top-left to the bottom-right, between the two parsed colours.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#FFCD9A"), Color.parseColor("#FEB15F")});
        binding.tqText.setBackground(drawable);
        binding.xzgl.setOnClickListener(v -> startActivity(new Intent(requireContext(),DownloadActivity.class)));
        binding.yygx.setOnClickListener(v -> Utils.upData_home(getActivity()));

        // FLAG_ACTIVITY_NEW_TASK starts the browser screen in a new task. The try covers only
        // startActivity. The config lookup and toString run before it.
        binding.use.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BrowerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The browser screen reads its address from the "url" extra, taken from the "useurl"
            // config entry.
            intent.putExtra("url", Utils.getConfig().get("useurl").toString());
             try{
                 getActivity().startActivity( intent);
             } catch(Exception e){
             }
        });
           binding.share.setOnClickListener(v -> {
               // A plain-text ACTION_SEND goes through a chooser, so the user picks the target app
               // each time.
               Intent intent = new Intent(Intent.ACTION_SEND);
               intent.setType("text/plain");
               intent.putExtra(Intent.EXTRA_TEXT, Utils.getConfig().get("shareContent").toString());
               getActivity().startActivity(Intent.createChooser(intent, "请选择一个方式来分享"));
           });
           // Does the same as the use tile: both open the browser screen at the "useurl" address.
           binding.use2.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BrowerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", Utils.getConfig().get("useurl").toString());
             try{
                 getActivity().startActivity( intent);
             } catch(Exception e){
             }
        });
        // When the flag is off, GONE removes the tile from the layout, not just from view, and no
        // listener is set.
        if (AppConfig.IS_SHOW_QQ_GRUOP){
            binding.qqqun.setVisibility(View.VISIBLE);
            binding.qqqun.setOnClickListener(v -> {
                // The intent sets data but no action or component, so the system resolves it from
                // the URI scheme alone. If nothing can handle it, startActivity throws and an
                // error toast is shown.
                Intent intent = new Intent();
                // The "qqGruop" value is concatenated without toString, so a missing entry yields
                // the text "null" in the URI rather than an exception; a missing handler app is
                // reported by the catch.
                intent.setData(Uri.parse( "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + Utils.getConfig().get("qqGruop") + "&card_type=group&source=qrcode"));
                try {
                    getActivity().startActivity(intent);
                    } catch (Exception e) {
                        FancyToast.makeText(requireContext(), "未安装QQ", FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                    }
            });
        } else{
            binding.qqqun.setVisibility(View.GONE);
        }
        // These tiles each launch one tool activity through the fragment, with no extras.
        binding.sptqyp.setOnClickListener(v -> startActivity(new Intent(requireContext(),ExtractAudioActivity.class)));
        binding.giffj.setOnClickListener(v -> startActivity(new Intent(requireContext(),GifSplitActivity.class)));
        binding.jggqt.setOnClickListener(v -> startActivity(new Intent(requireContext(),PictureNineActivity.class)));
                binding.spys.setOnClickListener(v -> startActivity(new Intent(requireContext(),VideoCompressActivity.class)));
        binding.sp2gif.setOnClickListener(v -> startActivity(new Intent(requireContext(),Video2GifActivity.class)));
        binding.spfcf.setOnClickListener(v -> startActivity(new Intent(requireContext(),VideoMd5Activity.class)));


    }

}
