/*
 * Feeds a ViewPager2 from a fixed list of fragment instances: the fragment at each position, and
 * the list size as the page count.
 */
package com.ralverel.tools.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages over the given fragments, one per position.
 */
public class TxdqPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public TxdqPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one, so each position needs its own
        // fragment object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
