package com.ralverel.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.tools.databinding.ActivityWallpaperTwoBinding;

import java.util.Objects;

public class WallpaperTwoActivity extends AppCompatActivity {
    private ActivityWallpaperTwoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallpaperTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBar.setTitle("壁纸");
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
