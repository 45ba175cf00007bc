/*
 * Shows a single-choice list in a RecyclerView: each row shows an item's text and, for the
 * selected row only, a highlight color and a check icon. A tap stores the tapped position and
 * rebinds every row, so the old highlight clears. With mCancelable set, tapping the selected row
 * again clears the selection to -1.
 */
package com.lanvitor.android.sdk.widget.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.android.sdk.widget.R;

import app.dialog.model.ShareTextHolder;

import java.util.List;

/**
 * list dialog 适配器
 */

public class ListDialogAdapter extends RecyclerView.Adapter<ListDialogAdapter.ListItemViewHolder> {

    /**
     * The int fields start at 0 unless set, so row 0 is highlighted on the first bind; a null
     * mItems shows an empty list.
     */
    public List<ShareTextHolder> mItems;
    // 当前选中的position
    public int mSelectedPosition;
    // 此状态是否可以取消
    public boolean mCancelable;
    // 上次选中的position
    public int mLastSelectedPosition;

    public static class ListItemViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView imageView;

        public ListItemViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.dialog_list_tv_item);
            imageView = v.findViewById(R.id.dialog_list_iv_item);
        }
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_item_dialog_list, parent, false);

        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ListItemViewHolder holder, int position) {
        if (mItems != null) {
            holder.textView.setText(mItems.get(position).getText());
        }
        // Both branches set the color and the icon because holders are recycled;
        // setImageResource(0) removes an icon left over from an earlier selected bind.
        if (mSelectedPosition == holder.getAdapterPosition()) {
            holder.textView
                    .setTextColor(
                            ContextCompat.getColor(
                                    holder.itemView.getContext(), R.color.fcprompt_fc_c1));
            holder.imageView.setImageResource(R.drawable.lanvitor_widget_select_icon);
        } else {
            holder.textView
                    .setTextColor(
                            ContextCompat.getColor(holder.itemView.getContext(),
                                    R.color.fcprompt_fc_c3));
            holder.imageView.setImageResource(0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's position at tap time rather than the bind-time one, so the
                // tap follows rows that have moved.
                mSelectedPosition = holder.getAdapterPosition();
                if (mCancelable) {
                    // Trace: with last = 2, a tap on row 2 gives selected -1 and last -1; a
                    // further tap on row 2 gives selected 2 and last 2. Without mCancelable, last
                    // is never updated and a tap always selects.
                    if (mLastSelectedPosition == mSelectedPosition) {
                        mSelectedPosition = -1;
                    }
                    mLastSelectedPosition = mSelectedPosition;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

}
