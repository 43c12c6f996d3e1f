package com.ralverel.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.tools.databinding.ActivityTujiBinding;

import java.util.Objects;

public class TujiActivity extends AppCompatActivity {
    private ActivityTujiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTujiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBar.setTitle("图集");
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
