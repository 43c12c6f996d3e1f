/*
 * Shows map rows as image-only cards in a RecyclerView, reusing the same card layout as
 * WallpaperTwoAdapter but loading each picture from the row's "cover" value. onCreateViewHolder
 * inflates the card. onBindViewHolder starts the Glide load and attaches the click, and
 * getItemCount reads the shared list's size. A click is forwarded to the listener given to
 * setmOnItemClickListener, if one exists.
 */
package com.ralverel.tools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.tools.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperTwoCoverAdapter extends RecyclerView.Adapter<WallpaperTwoCoverAdapter.ViewHolder> {

    ArrayList<HashMap<String, Object>> _data;
    /**
     * Glide requests in onBindViewHolder are made with this context.
     */
    Context context;

    public WallpaperTwoCoverAdapter(Context context, ArrayList<HashMap<String, Object>> _arr) {

        this._data = _arr;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This inflate passes no parent, so the layout's root params are ignored and the following
        // line sets full width and wrap-content height.
        View view = inflater.inflate(R.layout.item_wallpaper_two, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final View itemView = holder.itemView;
        MaterialCardView cardview1 = itemView.findViewById(R.id.cardview1);
        ImageView tp1 = itemView.findViewById(R.id.tp1);
        // A preview is decoded first at a tenth of the target size, 20 by 30 for a 200 by 300
        // view. The full image is then fitted inside tp1 with fitCenter, and IMMEDIATE puts the
        // request ahead of lower-priority ones.
        Glide.with(context).load(_data.get(position).get("cover")).thumbnail(0.1f).fitCenter().priority(Priority.IMMEDIATE).into(tp1);


        // The reported position is the one captured at bind time, and clicks do nothing until a
        // listener is set.
        cardview1.setOnClickListener(v -> {
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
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

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }


}
