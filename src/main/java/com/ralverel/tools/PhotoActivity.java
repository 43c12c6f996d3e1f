package com.ralverel.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tools.databinding.ActivityPhotoBinding;

/**
 * Shows the picture at the "url" extra.
 */
public class PhotoActivity extends AppCompatActivity {
    private ActivityPhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).fullScreen(true).init();
        Glide.with(this).load(getIntent().getStringExtra("url")).fitCenter().into(binding.linear);
    }
}
