/*
 * Fills avatar album cells from maps holding name and cover, loading the cover through Glide with
 * a center crop. Card taps go to a listener of WallpaperOneAdapter's click interface. Views are
 * found by id on each bind instead of being kept in the holder, and the caller's list is read by
 * reference.
 */
package com.ralverel.tools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralverel.tools.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One avatar album per cell (item_txdq): the "cover" picture over the "name" title.
 */
public class TxdqAdapter extends RecyclerView.Adapter<TxdqAdapter.ViewHolder> {
    private final ArrayList<HashMap<String, Object>> _data;
    private final Context context;
    /**
     * Null until setmOnItemClickListener is called; taps are dropped while it is null.
     */
    private WallpaperOneAdapter.OnItemClickListener mOnItemClickListener;

    public TxdqAdapter(Context context, ArrayList<HashMap<String, Object>> _arr) {
        this._data = _arr;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txdq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.txt1)).setText(String.valueOf(_data.get(position).get("name")));
        // The cover value is passed to Glide straight from the map as an Object; centerCrop fills
        // the cell and trims whatever overflows.
        Glide.with(context).load(_data.get(position).get("cover")).centerCrop().into((ImageView) itemView.findViewById(R.id.tp1));
        itemView.findViewById(R.id.cardview1).setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is taken when tapped, so it reflects any rows inserted above since
                // the bind.
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds nothing of its own; onBindViewHolder looks the views up by id each time.
         */
        public ViewHolder(View v) {
            super(v);
        }
    }

    public void setmOnItemClickListener(WallpaperOneAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
