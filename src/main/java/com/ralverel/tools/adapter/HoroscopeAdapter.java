/*
 * Fills RecyclerView cards with a name and an image from a list of maps keyed "name" and "img".
 * Each bind finds the views afresh and reads the map at that index. A card click goes to the one
 * listener set through setmOnItemClickListener.
 */
package com.ralverel.tools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.tools.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied. Each map needs "name" as a CharSequence
     * and "img" as something Glide can load.
     */
    ArrayList<HashMap<String, Object>> _data;

    Context context;

    private OnItemClickListener mOnItemClickListener;

    public HoroscopeAdapter(Context ctx, ArrayList<HashMap<String, Object>> source) {
        _data = source;
        context = ctx;
    }

    @Override
    public HoroscopeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater _inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the XML root's layout params are dropped. The next line sets
        // full width and content height instead.
        view = _inflater.inflate(R.layout.item_horoscope, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HoroscopeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder _holder, final int _position) {
        View _view = _holder.itemView;
        MaterialCardView cardview = _view.findViewById(R.id.cardview);
        AppCompatTextView name = _view.findViewById(R.id.name);
        AppCompatImageView img = _view.findViewById(R.id.img);

        // The cast throws ClassCastException if "name" holds a value that is not a CharSequence. A
        // missing key passes null, which leaves the text empty.
        name.setText((CharSequence) _data.get(_position).get("name"));
        // Glide first shows a 10% size thumbnail while the full image loads, fitted inside the
        // view.
        Glide.with(context).load(_data.get(_position).get("img")).thumbnail(0.1f).fitCenter().priority(Priority.IMMEDIATE).into(img);
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The position reported is the one given at this bind.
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
