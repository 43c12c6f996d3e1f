/*
 * Opens the URL passed in the "url" intent extra in a full-screen AgentWeb page inside
 * binding.linear.
 */
package com.ralverel.tools;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.ralverel.tools.databinding.ActivityBrowerBinding;

public class BrowerActivity extends AppCompatActivity {
    private ActivityBrowerBinding binding;
    /**
     * Kept as a field so the AgentWeb instance is reachable for the whole activity lifetime.
     */
    private AgentWeb mAgentWeb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityBrowerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
    private void initView() {
        // fullScreen lets the page draw behind the system bars instead of fitting inside them.
        ImmersionBar.with(this).fullScreen(true).init();
        // The page fills the container, with a progress indicator tinted by R.color.zts.
        mAgentWeb=AgentWeb.with(this)
                .setAgentWebParent(binding.linear,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.zts))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }
}
