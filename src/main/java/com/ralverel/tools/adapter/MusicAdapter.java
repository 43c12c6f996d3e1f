/*
 * Shows search results as cards with song and singer, and reports card taps to a listener set from
 * outside. The listener type is the click interface declared in MusicListAdapter. The list is the
 * caller's, read by reference.
 */
package com.ralverel.tools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.tools.databinding.ItemMusicBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds each search result map to a card with the "name" as song and the "artist" as singer.
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller appends to it and then notifies this adapter.
     */
    ArrayList<HashMap<String, Object>> _data;

    Context context;

    private MusicListAdapter.OnItemClickListener mOnItemClickListener;

    public MusicAdapter(Context ctx, ArrayList<HashMap<String, Object>> source) {
        _data = source;
        context = ctx;
    }

    @Override
    public MusicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicAdapter.ViewHolder(ItemMusicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder _holder, final int _position) {
        // String.valueOf turns a missing key into the text null rather than throwing.
        _holder.binding.song.setText(String.valueOf(_data.get(_position).get("name")));
        _holder.binding.singer.setText(String.valueOf(_data.get(_position).get("artist")));
        _holder.binding.cardview1.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read when clicked, so the listener gets the row's current place.
                // It can be NO_POSITION, -1, if the row was removed before the click is handled.
                mOnItemClickListener.onItemClick(v, _holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemMusicBinding binding;

        public ViewHolder(ItemMusicBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Until this is called the listener is null, and taps are ignored.
     */
    public void setmOnItemClickListener(MusicListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
