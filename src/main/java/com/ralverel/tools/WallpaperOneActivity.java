package com.ralverel.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.tools.databinding.ActivityWallpaperOneBinding;

import java.util.Objects;

public class WallpaperOneActivity extends AppCompatActivity {
    private ActivityWallpaperOneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallpaperOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBar.setTitle("壁纸大全");
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
