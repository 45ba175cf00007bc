/*
 * Shows a bottom dialog that lists MenuItem entries in a RecyclerView under a title, with a cancel
 * control. Callers chain addMenuItem and setTitleText. Each row shows the item's name, and tapping
 * a row calls that item's own listener with this dialog. Cancel dismisses the dialog.
 */
package com.lanvitor.android.iov.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvitor.android.iov.widget.R;
import com.lanvitor.android.iov.widget.R2;
import com.lanvitor.android.iov.widget.model.MenuItem;
import com.lanvitor.android.iov.widget.recyclerview.adapter.common.CommonAdapter;
import com.lanvitor.android.iov.widget.recyclerview.adapter.common.ViewHolder;
import com.lanvitor.android.iov.widget.recyclerview.decoration.CommonItemDecoration;

import ui.dialog.base.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomListMenuDialog extends BaseBottomDialog {
    @BindView(R2.id.rv_menu)
    public RecyclerView mMenuRv;

    @BindView(R2.id.tv_title)
    public TextView mTitleTv;

    /**
     * The same list is given to the adapter and read by position in the click handler, so the two
     * stay aligned only while its order matches what the adapter shows.
     */
    public List<MenuItem> menuItems = new ArrayList<>();
    public CommonAdapter<MenuItem> adapter;

    public BottomListMenuDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_list_menu;
    }

    @Override
    public void bindView(View v) {
        mMenuRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mMenuRv.addItemDecoration(
                new CommonItemDecoration(getContext(), getColor(R.color.color_common_divider), 1, 0, 0));

        adapter = new CommonAdapter<MenuItem>(getContext(), R.layout.item_list_menu, menuItems) {
            @Override
            public void convert(ViewHolder viewHolder, MenuItem menuItem) {
                viewHolder.setText(R.id.tv_menu, menuItem.getName());
            }
        };
        adapter.setOnItemClickListener((viewholder, position) -> {
            // The position is used directly as an index into menuItems.
            MenuItem menuItem = menuItems.get(position);
            if (menuItem.getOnItemClickListener() != null) {
                // The listener receives the dialog and must dismiss it itself; tapping a row with
                // no listener does nothing.
                menuItem.getOnItemClickListener().onItemClick(this);
            }
        });
        mMenuRv.setAdapter(adapter);
    }

    public BottomListMenuDialog setTitleText(CharSequence title) {
        mTitleTv.setText(title);
        return this;
    }

    public BottomListMenuDialog addMenuItem(MenuItem menuItem) {
        menuItems.add(menuItem);
        return this;
    }

    /**
     * This is hooked to the tv_cancel click, and it only dismisses the dialog.
     */
    @Override
    @OnClick({R2.id.tv_cancel})
    public void cancel() {
        dismiss();
    }
}
