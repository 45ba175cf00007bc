/*
 * Shows command detail items as rows of a name and a value, with the value's text color taken from
 * each item. Rows are inflated from the command info layout, and the holder's text views are
 * filled by its ViewBinding class.
 */
package com.lanvitor.app.iov.module.command.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.CommandDetailsItem;

import ui.recycler.click.BaseRecyclerAdapter;

public class CommandDetailsItemViewBinder extends BaseRecyclerAdapter<CommandDetailsItem, CommandDetailsItemViewBinder.ViewHolder> {
    public CommandDetailsItemViewBinder(Context context) {
        super(context);
    }

    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot false the row is not added to the parent here; the recycler view adds
        // it itself.
        View view = inflater.inflate(R.layout.item_command_info, parent, false);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommandDetailsItem item) {
        // Runs the base adapter's own binding before the texts are set.
        super.onBindViewHolder(holder, item);

        holder.nameTv.setText(item.getName());
        holder.valueTv.setText(item.getValue());
        // The item's color value goes through the base class's getColor before it is applied to
        // the value text.
        holder.valueTv.setTextColor(getColor(item.getValueColor()));
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name) public TextView nameTv;
        @BindView(R.id.tv_value) public TextView valueTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
