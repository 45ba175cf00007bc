/*
 * Binds a list of DateLabel entries to RecyclerView rows. Each row inflates
 * widget_dialog_date_picker_label and shows the entry's label in tv_label. A tap reports the entry
 * to the registered OnLabelPickListener. The list, selected item and listener are plain fields set
 * through setters, and setItems only stores the reference without notifying the adapter of the
 * change.
 */
package com.lanvitor.android.sdk.widget.dialog.widget.picker.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.android.sdk.widget.R;

import lib.sdk.ui.dialog.widget.picker.wheel.core.listener.OnLabelPickListener;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabel;

import java.util.List;

public class DateLabelAdapter extends RecyclerView.Adapter<DateLabelAdapter.LabelViewHolder> {
    public List<DateLabel> items;
    public DateLabel selectedItem;
    public OnLabelPickListener labelPickListener;

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.widget_dialog_date_picker_label, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LabelViewHolder holder, int position) {
        // A null list binds nothing, matching getItemCount, which reports 0 in that case.
        if (items == null) {
            return;
        }

        // The position is read from the holder rather than the position parameter, so both the
        // label here and the click below index the list the same way.
        holder.labelView.setText(items.get(holder.getAdapterPosition()).getLabel());

        if (selectedItem != null) {
            // The comparison result is not used
            TextUtils.equals(items.get(holder.getAdapterPosition()).getValue(), selectedItem.getValue());
        }

        // Both the listener and the position are read when the tap happens, not at bind time. A
        // listener set after binding still fires, and a row shifted since binding reports the item
        // it now shows.
        holder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelPickListener != null) {
                    labelPickListener.onLabelPick(items.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<DateLabel> items) {
        this.items = items;
    }

    public void setSelectedItem(DateLabel selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setOnLabelPickListener(OnLabelPickListener labelPickListener) {
        this.labelPickListener = labelPickListener;
    }

    /**
     * Looks up the tv_label TextView once per inflated row so binding does not repeat
     * findViewById.
     */
    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label);
        }
    }
}
