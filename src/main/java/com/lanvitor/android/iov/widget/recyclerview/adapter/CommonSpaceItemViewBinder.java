/*
 * Adapter for blank spacer rows. Each item is a Float height in pixels. Binding sets the height of
 * the inflated view_space view to that value and sets its background to spaceColor.
 */
package com.lanvitor.android.iov.widget.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.R;
import com.lanvitor.android.iov.widget.R2;

import ui.recycler.click.BaseRecyclerAdapter;

/**
 *  公共间隔布局
 */

public class CommonSpaceItemViewBinder extends BaseRecyclerAdapter<Float, CommonSpaceItemViewBinder.ViewHolder> {
    /**
     * 0 is a fully transparent ARGB color, so spacers stay see-through until a color is assigned.
     */
    public int spaceColor = 0;

    public CommonSpaceItemViewBinder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Float aFloat) {
        super.onBindViewHolder(viewHolder, aFloat);
        // intValue truncates, so 12.7f gives a height of 12 px.
        viewHolder.spaceView.getLayoutParams().height = aFloat.intValue();
        viewHolder.spaceView.setBackgroundColor(spaceColor);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_common_space, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.view_space)
        public View spaceView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
