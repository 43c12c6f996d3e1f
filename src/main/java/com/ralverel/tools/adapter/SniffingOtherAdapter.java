/*
 * Shows a list of map rows in a RecyclerView, one card per row, with the row's "url" value in the
 * name text and its "time" value in the size text. onCreateViewHolder inflates the card layout,
 * and onBindViewHolder fills it from the shared list and wires the card click. getItemCount takes
 * its size from that same list. A card click reaches the listener stored by
 * setmOnItemClickListener, when one is set.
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

public class SniffingOtherAdapter extends RecyclerView.Adapter<SniffingOtherAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied, so the caller's later changes show up here; the
     * caller must notify the adapter after changing it.
     */
    ArrayList<HashMap<String, Object>> _data;
    Context context;

    public SniffingOtherAdapter(Context context, ArrayList<HashMap<String, Object>> _arr) {

        this._data = _arr;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so its root layout params are not applied; the
        // next line sets full width and wrap-content height instead.
        View view = inflater.inflate(R.layout.item_sniffing_other, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final View itemView = holder.itemView;
        // The holder caches no views, so every bind looks them up again by id.
        MaterialCardView cardview = itemView.findViewById(R.id.cardview);
        AppCompatTextView name = itemView.findViewById(R.id.name);
        AppCompatTextView size = itemView.findViewById(R.id.size);
        
        // String.valueOf turns a missing key or a null value into the text "null".
        name.setText(String.valueOf(_data.get(position).get("url")));
        size.setText(String.valueOf(_data.get(position).get("time")));

        // The lambda captures the position passed to this bind, and the click does nothing while
        // no listener is set.
        cardview.setOnClickListener(v -> {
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
