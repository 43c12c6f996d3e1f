/*
 * Shows a tabbed screen of six avatar categories. Each tab is a TxdqFragment built with a category
 * key string and hosted in a ViewPager through TxdqPagerAdapter. A TabLayoutMediator labels the
 * tabs from a parallel title list. The fragment list and the title list are matched by index, so
 * they must be kept the same length and in the same order.
 */
package com.ralverel.tools;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tools.adapter.TxdqPagerAdapter;
import com.ralverel.tools.databinding.ActivityAvatarOneBinding;
import com.ralverel.tools.fragment.TxdqFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AvatarOneActivity extends AppCompatActivity {
    private ActivityAvatarOneBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityAvatarOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
    private void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        binding.toolbar.setTitle("头像大全");
        setSupportActionBar(binding.toolbar);
        // The toolbar has just been installed as the action bar, so requireNonNull only guards
        // against a missing support action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The up arrow calls onBackPressed, so it behaves exactly like the system back action.
        binding.toolbar.setNavigationOnClickListener((View v) -> {
            onBackPressed();
        });
        // A limit of 6 keeps every other page alive. With six pages, the farthest page from any
        // tab is five away.
        binding.viewPager.setOffscreenPageLimit(6);
        // Position i here must line up with title.get(i) below. Adding a fragment without a title
        // makes the mediator call title.get past the end when it labels the extra tab.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TxdqFragment("qinglv"));
        fragments.add(new TxdqFragment("nan"));
        fragments.add(new TxdqFragment("nv"));
        fragments.add(new TxdqFragment("katong"));
        fragments.add(new TxdqFragment("fengjing"));
        fragments.add(new TxdqFragment("weixin"));
        TxdqPagerAdapter adapter = new TxdqPagerAdapter(this, fragments);
        binding.viewPager.setAdapter(adapter);
        List<String> title = new ArrayList<>();
        title.add("情侣");
        title.add("男生");
        title.add("女生");
        title.add("卡通动漫");
        title.add("风景静物");
        title.add("微信");
        // attach() calls the lambda once per adapter position to set that tab's label.
        new TabLayoutMediator(binding.tabs, binding.viewPager, (tab, position) -> tab.setText(title.get(position))).attach();
    }
}
