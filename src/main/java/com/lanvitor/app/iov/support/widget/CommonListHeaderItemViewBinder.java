/*
 * Shows each String item of a list as one header row. A holder is created by inflating
 * item_common_list_header. On each bind the base adapter's binding runs first, then the string is
 * copied into the row's text view.
 */
package com.lanvitor.app.iov.support.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;

import ui.recycler.click.BaseRecyclerAdapter;

public class CommonListHeaderItemViewBinder extends BaseRecyclerAdapter<String, CommonListHeaderItemViewBinder.ViewHolder> {

    public CommonListHeaderItemViewBinder(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String s) {
        // The text is set on every bind, so a recycled row never keeps an earlier item's string.
        super.onBindViewHolder(holder, s);
        holder.textTv.setText(s);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing attachToRoot false leaves attaching to RecyclerView while still using the parent
        // to build the row's layout params.
        View      root = inflater.inflate(R.layout.item_common_list_header, parent, false);
        ViewHolder vh   = new ViewHolder(root);
        return vh;
    }

    public static class ViewHolder extends BaseViewHolder {
        /**
         * Filled by the matching binding class from R.id.textTv; it stays null until that binding
         * has run.
         */
        @BindView(R.id.textTv)
        public TextView textTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
