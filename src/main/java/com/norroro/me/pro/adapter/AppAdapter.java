/*
 * Base RecyclerView adapter for a list of apps. It inflates one row per list entry from the layout
 * id given to the constructor, and it sends every row tap to one listener along with the row's
 * current adapter position. Binding the data is left to subclasses, which can use
 * ViewHolder.getView to find a row's child views by id.
 */
package com.norroro.me.pro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norroro.me.pro.model.AppInfo;

import java.util.List;

/**
 * One item per app, inflated from the given layout. Subclasses bind the items.
 */
public abstract class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {
    private final List<AppInfo> apps;
    private final int layoutId;
    /**
     * Null until setOnItemClickListener is called, and the click handler calls it without a check,
     * so a listener must be set before any row can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            return itemView.findViewById(id);
        }
    }

    public AppAdapter(List<AppInfo> apps, int layoutId) {
        this.apps = apps;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the holder is created, so a
                // recycled holder reports the row it now shows.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
