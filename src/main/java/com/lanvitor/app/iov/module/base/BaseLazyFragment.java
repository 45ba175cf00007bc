/*
 * Defers a fragment's data load until its view exists and the fragment is visible to the user.
 * setUserVisibleHint and onResume can both start the load; whichever sees all conditions first
 * calls lazyLoad. isDataLoaded then stops these triggers from loading again until onDestroyView
 * resets the flags.
 */
package com.lanvitor.app.iov.module.base;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

public abstract class BaseLazyFragment extends BaseFragment {

    public boolean isViewCreated;

    public boolean isVisibleToUser;

    public boolean isDataLoaded;

    /**
     * Hides BaseFragment's field of the same name. Because clearCachedViews is overridden, the
     * clear calls from BaseFragment.onDestroyView and from here both act on this field.
     */
    public HashMap cachedViews;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    public final void onLazyReload() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isViewCreated) {
            // A hint that arrives after the first load goes to onLazyReload, which is empty, so
            // showing the page again does not reload it.
            if (isDataLoaded) {
                onLazyReload();
            } else lazyLoad();
        }
    }

    public final void lazyLoad() {
        onLazyLoad();
        // The flag is set only after onLazyLoad returns, so if it throws, the next trigger tries
        // the load again.
        isDataLoaded = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser && isViewCreated && !isDataLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a visibility change after the view is gone does not load into a missing view,
        // and a recreated view loads its data again.
        isViewCreated = false;
        isDataLoaded = false;
        clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    public abstract void onLazyLoad();
}
