/*
 * Lists every Aria download task and reflects live changes to them. After register(), Aria routes
 * task events through DownloadActivity$$DownloadListenerProxy to the callback methods here. Most
 * state events go to the adapter's updateState, and running progress goes to setProgress. mData is
 * the list the adapter displays. The options menu clears, stops or resumes all tasks, matched by
 * item title.
 */
package com.ralverel.tools;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tools.adapter.DownloadAdapter;
import com.ralverel.tools.databinding.ActivityDownloadBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DownloadActivity extends AppCompatActivity {

    private ActivityDownloadBinding binding;
    private DownloadAdapter mAdapter;

    /**
     * The same list instance is passed to DownloadAdapter, so clearing it here changes what the
     * adapter shows.
     */
    private List<AbsEntity> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
    private void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        binding.toolBar.setTitle("下载管理");
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener((View v) -> {
            onBackPressed();
        });
        // Registering must happen before tasks report back. Without it the callback methods below
        // are never reached.
        Aria.download(this).register();
        List<AbsEntity> data = Aria.download(this).getTotalTaskList();
        // getTotalTaskList can give null or an empty list, and in both cases the screen starts
        // empty.
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        mAdapter = new DownloadAdapter(this,mData);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are told apart by their visible title text from menu_download. Renaming an item
        // there without changing these strings silently disables its action.
        String title = (String) item.getTitle();
        if (title.equals("清空任务列表")){
            // Tasks are removed from Aria first, then the shared list is cleared and the adapter
            // redrawn, so the screen matches the empty task set.
            Aria.download(this).removeAllTask(false);
            mData.clear();
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (title.equals("停止所有任务")){
            Aria.download(this).stopAllTask();
        }
        if (title.equals("恢复所有任务")){
            Aria.download(this).resumeAllTask();
        }
        // Each title is checked on its own. Any other item, such as the up arrow, falls through to
        // the default handling.
        return super.onOptionsItemSelected(item);
    }

    void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    /**
     * A failure can arrive without a task or entity. In that case nothing is updated rather than
     * passing null to the adapter.
     */
    void taskFail(DownloadTask task) {
        if (task == null || task.getEntity() == null) {
            return;
        }
        mAdapter.updateState(task.getEntity());
    }

    void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void taskRunning(DownloadTask task) {
        // Running events update only progress, while every other event refreshes the item's state.
        mAdapter.setProgress(task.getEntity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
