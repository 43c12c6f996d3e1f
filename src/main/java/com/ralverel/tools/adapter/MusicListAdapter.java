/*
 * Fills RecyclerView cards with a track name and an artist-album line from a list of maps. Each
 * bind finds the views afresh and reads the map at that index. A card click goes to the one
 * listener set through setmOnItemClickListener.
 */
package com.ralverel.tools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.tools.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.ViewHolder> {

    /**
     * The caller's list is stored by reference, so edits to it show up once the adapter is
     * notified.
     */
    ArrayList<HashMap<String, Object>> _data;

    Context context;

    private OnItemClickListener mOnItemClickListener;

    public MusicListAdapter(Context ctx, ArrayList<HashMap<String, Object>> source) {
        _data = source;
        context = ctx;
    }

    @Override
    public MusicListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater _inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given, so width and height come from the params set next, not from the XML
        // root.
        view = _inflater.inflate(R.layout.item_music_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MusicListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder _holder, final int _position) {
        View _view = _holder.itemView;
        MaterialCardView cardview = _view.findViewById(R.id.cardview);
        AppCompatTextView name = _view.findViewById(R.id.name);
        AppCompatTextView artist = _view.findViewById(R.id.artist);


        // "name" must be a CharSequence or absent, or the cast throws.
        name.setText((CharSequence) _data.get(_position).get("name"));
        // Concatenation turns any value into text and a missing one into "null". Artist "A" and
        // album "B" give "A - B", while no album gives "A - null".
        artist.setText(_data.get(_position).get("artist") + " - " + _data.get(_position).get("album"));
        cardview.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                if (_position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, _position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
