/*
 * Fills RecyclerView cards with a URL and a time value from a list of maps keyed "url" and "time".
 * Each bind finds the views afresh. A card click goes to the single listener set through
 * setmOnItemClickListener, which is checked only when the click happens.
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

public class SniffingAudioAdapter extends RecyclerView.Adapter<SniffingAudioAdapter.ViewHolder> {

    /**
     * Held by reference, so getItemCount follows the size of the caller's list.
     */
    ArrayList<HashMap<String, Object>> _data;

    Context context;

    private OnItemClickListener mOnItemClickListener;

    public SniffingAudioAdapter(Context ctx, ArrayList<HashMap<String, Object>> source) {
        _data = source;
        context = ctx;
    }

    @Override
    public SniffingAudioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater _inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout params set next give full width and content
        // height.
        view = _inflater.inflate(R.layout.item_sniffing_audio, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SniffingAudioAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder _holder, final int _position) {
        View _view = _holder.itemView;
        MaterialCardView cardview = _view.findViewById(R.id.cardview);
        AppCompatTextView name = _view.findViewById(R.id.name);
        AppCompatTextView size = _view.findViewById(R.id.size);


        // String.valueOf accepts any value type without a cast, and an absent key shows as "null".
        name.setText(String.valueOf(_data.get(_position).get("url")));
        
        // The view with id size shows the "time" entry.
        size.setText(String.valueOf(_data.get(_position).get("time")));
        cardview.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                if (_position != RecyclerView.NO_POSITION) {
                    // The index passed is the bind-time position captured by the lambda.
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
