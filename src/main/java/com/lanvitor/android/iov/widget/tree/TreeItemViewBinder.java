/*
 * Binds TreeItem rows. Each bind fills in the name with its number, indents the status icon by
 * depth, shows the expand icon only for rows with children and picks the status icon. Taps on the
 * status icon and on the arrow go to the OnItemActionListener given at construction, which may be
 * null.
 */
package com.lanvitor.android.iov.widget.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.R;
import com.lanvitor.android.iov.widget.model.TreeItem;
import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;

import app.ext.DimensionKt;
import ui.recycler.click.BaseRecyclerAdapter;

/**
 * 树列表Item.
 */

public class TreeItemViewBinder extends BaseRecyclerAdapter<TreeItem, TreeItemViewBinder.ViewHolder> {

    public OnItemActionListener listener;

    public TreeItemViewBinder(Context context, OnItemActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tree, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TreeItem item) {
        super.onBindViewHolder(holder, item);
        holder.nameTv.setText(getString(R.string.widget_tree_item_name_with_number, item.getName(), item.getNumber()));
        // Only top-level rows show the divider, and INVISIBLE keeps the row height the same at
        // every level.
        holder.dividerView.setVisibility(item.getLevel() == 1 ? View.VISIBLE : View.INVISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.selectStatusIv.getLayoutParams();
        // The indent is 12dp per level below the first, so level 3 gives 24dp and level 1 none.
        // The params are set back on the view so the new margin takes effect.
        params.setMarginStart(DimensionKt.dpToPx(12 * (item.getLevel() - 1)));
        holder.selectStatusIv.setLayoutParams(params);
        holder.switchIv.setImageResource(item.isExpanded() ?
                R.drawable.ic_department_expanded : R.drawable.ic_department_collapsed);
        // A null or empty child list hides the expand icon but keeps its space.
        holder.switchIv.setVisibility((item.getChildren() == null || item.getChildren().isEmpty())
                ? View.INVISIBLE : View.VISIBLE);
        holder.arrowIv.setVisibility(item.showRightArrow() ? View.VISIBLE : View.INVISIBLE);
        // Each status has its own icon, set again on every bind because holders are recycled.
        switch (item.getStatus()) {
            case SELECTED:
                holder.selectStatusIv.setImageResource(R.drawable.ic_tree_item_selected);
                break;
            case UN_SELECTED:
                holder.selectStatusIv.setImageResource(R.drawable.ic_tree_item_unselected);
                break;
            case PARTIALLY:
                holder.selectStatusIv.setImageResource(R.drawable.ic_tree_item_partially);
                break;
            case FORBIDDEN:
                holder.selectStatusIv.setImageResource(R.drawable.ic_tree_item_forbidden);
                break;
        }
        // Click listeners are replaced on every bind. The position is read when the tap happens,
        // so it reflects the row's current place after inserts or removals.
        holder.selectStatusIv.setOnClickListener(v -> {
            if (listener != null) listener.onSelectClicked(holder.getAdapterPosition(), item);
        });
        holder.arrowIv.setOnClickListener(v -> {
            if (listener != null) listener.onArrowClicked(holder.getAdapterPosition(), item);
        });
    }

    /**
     * These fields are assigned by TreeItemViewBinder$ViewHolder_ViewBinding from the same ids.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_select_status)
        public ImageView selectStatusIv;
        @BindView(R.id.iv_switch)
        public ImageView switchIv;
        @BindView(R.id.tv_name)
        public TextView nameTv;
        @BindView(R.id.view_divider)
        public View dividerView;
        @BindView(R.id.iv_arrow)
        public ImageView arrowIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemActionListener {
        void onSelectClicked(int position, TreeItem item);

        void onArrowClicked(int position, TreeItem item);
    }
}
