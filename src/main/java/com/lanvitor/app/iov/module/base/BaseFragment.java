/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the subclass layout into rootView,
 * binds it with ButterKnife and then calls initViews, so subclasses set up views with their fields
 * already bound. onDestroyView drops this fragment's disposables and clears cachedViews. A lazy,
 * non-cancelable loading dialog backs the ConfirmCallback methods, shown on positive and dismissed
 * on negative.
 */
package com.lanvitor.app.iov.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import common.lib.android.widget.view.dialog.loading.LoadingDialog;
import app.listener.ConfirmCallback;
import network.lifecycle.DisposableManager;
import network.lifecycle.DisposableOwner;
import common.lib.android.base.ui.toast.ToastUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment implements DisposableOwner, ConfirmCallback {

    public final Lazy<LoadingDialog> loadingDialog;

    /**
     * Raw map, cleared only through clearCachedViews, which does nothing while it is null.
     */
    public HashMap cachedViews;

    public abstract int getLayoutId();

    public abstract void initViews();

    public final int getColorSafe(int colorResId) {
        Context safeContext = getContext();
        // getContext is null while the fragment is detached; 0 is returned then, which as an ARGB
        // color is fully transparent.
        if (safeContext != null) {
            return ContextCompat.getColor(safeContext, colorResId);
        }
        return 0;
    }

    public final void showToast(int textResId) {
        ToastUtil.show(getString(textResId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding is skipped if no view came back, but initViews runs in either case.
        if (rootView != null) {
            ButterKnife.bind(this, rootView);
        }
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DisposableManager.INSTANCE.removeDisposables(this);
        clearCachedViews();
    }

    public final View getRootView() {
        return rootView;
    }

    public final LoadingDialog getLoadingDialog() {
        return loadingDialog.getValue();
    }

    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    public View rootView;

    {
        // The app config lazy is created but not kept
        LazyKt.lazy(AppConfigProvider.instance);
        // The factory reads getContext at first access, so the dialog takes whatever context the
        // fragment has at that moment.
        loadingDialog = LazyKt.lazy(new LoadingDialogFactory());
    }

    private final class LoadingDialogFactory implements Function0<LoadingDialog> {
        @Override
        public final LoadingDialog invoke() {
            LoadingDialog loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCancelable(false);
            return loadingDialog;
        }
    }

    @Override
    public void onPositive() {
        getLoadingDialog().show();
    }

    @Override
    public void onNegative() {
        getLoadingDialog().dismiss();
    }
}
