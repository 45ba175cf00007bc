/*
 * Wraps the MultiType adapter so that LoadStateItem entries in the list render through a load-more
 * binder built from the given context. The same binder instance is kept in a public field and
 * returned by the getter, for callers that drive the load state.
 */
package com.lanvitor.android.iov.widget.recyclerview.loadmore;

import android.content.Context;

import androidx.annotation.Nullable;

import ui.recycler.loadmore.LoadStateItem;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 对loadMore支持的MultiTypeAdapter
 */
public class LoadMoreMultiTypeAdapter extends MultiTypeAdapter {
    public LoadMoreItemViewBinder loadMoreBinder;

    public LoadMoreMultiTypeAdapter(Context context, @Nullable List<?> list) {
        super(list);
        loadMoreBinder = new LoadMoreItemViewBinder(context);
        this.register(LoadStateItem.class, loadMoreBinder);
    }

    /**
     * 获取loadMore的绑定器
     * @return binder
     */
    public LoadMoreItemViewBinder getLoadMoreBinder() {
        return loadMoreBinder;
    }
}
