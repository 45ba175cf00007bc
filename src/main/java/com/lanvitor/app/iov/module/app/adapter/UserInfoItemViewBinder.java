/*
 * Shows UserInfoItem rows in a recycler list, each as a name and a value. onCreateViewHolder
 * inflates item_user_info_row, and the matching _ViewBinding class fills the holder's two
 * TextViews. onBindViewHolder then fills those views from the item, colors the value text and
 * shows or hides a trailing arrow.
 */
package com.lanvitor.app.iov.module.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.UserInfoItem;

import ui.recycler.click.BaseRecyclerAdapter;

public class UserInfoItemViewBinder extends BaseRecyclerAdapter<UserInfoItem, UserInfoItemViewBinder.ViewHolder> {

    public UserInfoItemViewBinder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull UserInfoItem item) {
        super.onBindViewHolder(viewHolder, item);

        viewHolder.nameTv.setText(item.getName());
        viewHolder.valueTv.setText(item.getValue());
        // The item's valueColor is passed through the base adapter's getColor, and the result is
        // applied directly as the text color.
        viewHolder.valueTv.setTextColor(getColor(item.getValueColor()));

        // Both branches set the drawables because rows are recycled: a row that once showed the
        // arrow would keep it unless it is cleared with zeros.
        if (item.isShowArrow()) {
            // The arrow goes in the end slot of the relative setter, so it sits right of the value
            // in left-to-right layouts and left of it in right-to-left ones.
            viewHolder.valueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.me_list_arrow, 0);
        } else {
            viewHolder.valueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params resolve against it.
        return new ViewHolder(inflater.inflate(R.layout.item_user_info_row, parent, false));
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.name_tv)
        public TextView nameTv;

        @BindView(R.id.value_tv)
        public TextView valueTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
