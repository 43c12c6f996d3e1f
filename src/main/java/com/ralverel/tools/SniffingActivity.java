package com.ralverel.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.tools.databinding.ActivitySniffingBinding;

public class SniffingActivity extends AppCompatActivity {
    private ActivitySniffingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySniffingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
