package com.ralverel.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.tools.databinding.ActivityPictureNineBinding;

import java.util.Objects;

public class PictureNineActivity extends AppCompatActivity {
    private ActivityPictureNineBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPictureNineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("九宫格切图");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
