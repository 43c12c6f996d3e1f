package com.ralverel.tools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralverel.tools.databinding.FragmentTxdqBinding;

/**
 * One avatar category's albums.
 */
public class TxdqFragment extends Fragment {
    private final String category;
    private FragmentTxdqBinding binding;

    public TxdqFragment(String category) {
        this.category = category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTxdqBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
