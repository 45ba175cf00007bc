/*
 * Fills a bottom-sheet list of actions: each row shows an info's message, in its code color when
 * one is set. The first row gets rounded top corners and the last row rounded bottom corners.
 * Tapping a row reports the info's title and message to listener and then dismisses dialog. Each
 * background change goes through setBackgroundKeepPadding so the layout padding survives the swap.
 */
package com.lanvitor.android.sdk.widget.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.android.sdk.widget.R;

import app.dialog.model.ShareMessageInfo;
import app.dialog.ui.DialogCallbackHolder;

import java.util.List;

/**
 * sheet 适配器
 */

public class SheetDialogAdapter extends RecyclerView.Adapter<SheetDialogAdapter.SheetItemViewHolder> {

    public List<ShareMessageInfo> actions;
    /**
     * Without listener a tap does nothing at all, not even dismissing dialog.
     */
    public DialogCallbackHolder.TwoStringCallback listener;
    public DialogCallbackHolder dialog;
    /**
     * When true, the first row keeps the plain background.
     */
    public boolean disableTopCorner;

    @Override
    public void onBindViewHolder(final SheetItemViewHolder holder, int position) {
        if (actions == null) {
            return;
        }
        // info is final, so the click listener reports the item bound here even if the list
        // changes before the tap.
        final ShareMessageInfo info = actions.get(holder.getAdapterPosition());
        // getCode is used as a text color when it is set; otherwise the row's default color.
        if (info.getCode() != null) {
            int color = info.getCode();
            holder.textView.setTextColor(color);
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(holder.textView.getContext(), R.color.text_main));
        }
        holder.textView.setText(info.getMessage());
        // A reused holder first gets the plain background back; the first and last rows round it.
        setBackgroundKeepPadding(holder.textView, R.drawable.lanvitor_widget_btn_corner_selector_left_right);
        //top corner
        if (holder.getAdapterPosition() == 0 && !disableTopCorner) {
            setBackgroundKeepPadding(holder.textView,
                    R.drawable.lanvitor_widget_selector_sheet_dialog_corners_top);
        }
        //bottom corner
        if (holder.getAdapterPosition() == actions.size() - 1) {
            setBackgroundKeepPadding(holder.textView,
                    R.drawable.lanvitor_widget_selector_sheet_dialog_corners_bottom);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && actions != null) {
                    listener.onResult(info.getTitle(), info.getMessage());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public SheetItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_adapter_sheet_action, parent, false);
        return new SheetItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return actions == null ? 0 : actions.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class SheetItemViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public SheetItemViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.adapter_tv_sheet_action);
        }
    }

    /**
     * setBackgroundResource replaces the view's padding with the new drawable's padding, so the
     * four values are saved first and put back afterwards.
     */
    public final void setBackgroundKeepPadding(View view, @DrawableRes int backgroundResources) {
        //save padding
        int bottom = view.getPaddingBottom();
        int left = view.getPaddingLeft();
        int right = view.getPaddingRight();
        int top = view.getPaddingTop();
        //set background
        view.setBackgroundResource(backgroundResources);
        //restore padding
        view.setPadding(left, top, right, bottom);
    }
}
