/*
 * Base for adapters built on the shared ViewHolder. Row clicks go to one optional listener: when a
 * listener is set, binding attaches a click handler to the row's itemView.
 */
package com.lanvitor.android.iov.widget.recyclerview.adapter.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> {

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int position);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at click time from getLayoutPosition rather than from
                    // the bind-time position, so it follows rows that have moved since they were
                    // bound.
                    onItemClickListener.onItemClick(holder, holder.getLayoutPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
