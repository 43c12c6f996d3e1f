/*
 * Binds a list of Aria task entities to download rows and turns taps on a row into Aria commands.
 * onBindViewHolder fills each row from its entity's current state; the row buttons stop or resume
 * the task by its id, or cancel it and remove its row. updateState, also reached through
 * setProgress, matches entities to rows by key: it replaces the entity in an existing row or
 * appends a new one. The list belongs to the caller and is changed here in place.
 */
package com.ralverel.tools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.ralverel.tools.databinding.ItemSimpleDownloadBinding;

import java.util.List;

/**
 * One row per Aria task: name, size, speed, progress and a button that stops a running task or
 * resumes a stopped or failed one.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    private final Context context;
    /**
     * Shared with the caller and changed in place. Rows are matched by getKey, so a different
     * entity object for the same task replaces the old row.
     */
    private final List<AbsEntity> data;

    public DownloadAdapter(Context context, List<AbsEntity> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSimpleDownloadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AbsEntity entity = data.get(position);
        ItemSimpleDownloadBinding b = holder.binding;
        // Download entities show their file name; any other kind of entity falls back to its key.
        b.name.setText(entity instanceof DownloadEntity ? ((DownloadEntity) entity).getFileName() : entity.getKey());
        b.fileSize.setText(entity.getConvertFileSize());
        // Speed is only shown while the task runs. In every other state it is set to empty, so a
        // recycled row does not keep the previous row's speed.
        b.speed.setText(entity.getState() == IEntity.STATE_RUNNING ? entity.getConvertSpeed() : "");
        b.progressBar.setProgress(entity.getPercent());
        b.bt.setText(stateText(entity.getState()));
        // The state is read again from the bound entity at click time. Running, waiting and the
        // two preparing states stop the task; stopped, failed and other resume it; a completed
        // task gets no command.
        b.bt.setOnClickListener(v -> {
            int state = entity.getState();
            if (state == IEntity.STATE_RUNNING || state == IEntity.STATE_WAIT || state == IEntity.STATE_PRE || state == IEntity.STATE_POST_PRE) {
                Aria.download(context).load(entity.getId()).stop();
            } else if (state == IEntity.STATE_STOP || state == IEntity.STATE_FAIL || state == IEntity.STATE_OTHER) {
                Aria.download(context).load(entity.getId()).resume();
            }
        });
        b.del.setOnClickListener(v -> {
            // The index is looked up by key when clicked, not taken from the bound position,
            // because that position may have shifted after earlier removals or inserts.
            int index = indexOf(entity);
            Aria.download(context).load(entity.getId()).cancel(true);
            if (index >= 0) {
                data.remove(index);
                notifyItemRemoved(index);
            }
        });
    }

    /**
     * Gives the button label. The four states the button stops share one label, complete and fail
     * each have their own, and every other state gets the resume label.
     */
    private static String stateText(int state) {
        switch (state) {
            case IEntity.STATE_RUNNING:
            case IEntity.STATE_WAIT:
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
                return "暂停";
            case IEntity.STATE_COMPLETE:
                return "完成";
            case IEntity.STATE_FAIL:
                return "重试";
            default:
                return "继续";
        }
    }

    /**
     * Linear search by key, returning -1 when absent, so each updateState costs time in proportion
     * to the number of rows.
     */
    private int indexOf(AbsEntity entity) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getKey().equals(entity.getKey())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Refreshes the row of the task with this key, adding it when it is new.
     */
    public void updateState(AbsEntity entity) {
        int index = indexOf(entity);
        if (index < 0) {
            data.add(entity);
            // A new key is appended at the end: with 3 rows, the task lands at index 3 and only
            // that row is announced as inserted.
            notifyItemInserted(data.size() - 1);
        } else {
            data.set(index, entity);
            notifyItemChanged(index);
        }
    }

    /**
     * Progress events take the same path as state events, so a single row refresh updates percent
     * and speed together.
     */
    public void setProgress(AbsEntity entity) {
        updateState(entity);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSimpleDownloadBinding binding;

        ViewHolder(ItemSimpleDownloadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
