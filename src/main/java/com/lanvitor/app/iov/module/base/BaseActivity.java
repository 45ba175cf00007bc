/*
 * Common base for the app's activities. onCreate applies the optional theme, sets the subclass
 * layout, binds views, pushes the activity onto ActivityStack and makes the status bar
 * transparent. onDestroy removes it from the stack, dismisses the loading dialog if one was built
 * and drops this owner's disposables. Subclasses share a lazily built app_config store and a
 * non-cancelable loading dialog; the ConfirmCallback methods show that dialog on positive and
 * dismiss it on negative. Pause and resume are reported to AnalyticsTracker.
 */
package com.lanvitor.app.iov.module.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lanvitor.app.iov.R;

import common.lib.android.widget.view.dialog.loading.LoadingDialog;
import app.listener.ConfirmCallback;
import app.util.ActivityStack;
import common.lib.android.base.app.util.KeyboardUtil;
import app.util.PrefsStore;
import network.lifecycle.DisposableManager;
import network.lifecycle.DisposableOwner;
import app.device2.AnalyticsTracker;
import ui.statusbar.StatusBarHelper;
import common.lib.android.base.ui.toast.ToastUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class BaseActivity extends AppCompatActivity implements DisposableOwner, ConfirmCallback {

    public final Lazy<PrefsStore> appConfigLazy;

    public final Lazy<LoadingDialog> loadingDialogLazy;

    public boolean themeEnabled; // 是否用 Theme.IOV

    public final Context asContext() {
        return this;
    }

    public final int getColorCompat(@ColorRes int colorResId) {
        return ContextCompat.getColor(asContext(), colorResId);
    }

    public final PrefsStore getAppConfig() {
        return appConfigLazy.getValue();
    }

    public final LoadingDialog getLoadingDialog() {
        return loadingDialogLazy.getValue();
    }

    public boolean isThemeEnabled() {
        return themeEnabled;
    }

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, because views inflated before
        // setTheme keep the old theme.
        if (isThemeEnabled()) {
            setTheme(R.style.Theme_IOV);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Subclasses that bind their views another way override shouldSkipButterKnife. Binding
        // comes after setContentView, since before it the views do not exist.
        if (!shouldSkipButterKnife()) {
            ButterKnife.bind(this);
        }
        ActivityStack.push(this);
        StatusBarHelper.setTransparent(this);
    }

    public boolean shouldSkipButterKnife() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
        // The isInitialized check avoids building a dialog only to dismiss it when the activity
        // never used one.
        if (loadingDialogLazy.isInitialized()) {
            getLoadingDialog().dismiss();
        }
        DisposableManager.INSTANCE.removeDisposables(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
    }

    @Override
    public void onBackPressed() {
        // The soft keyboard is hidden before the back action runs, while the decor view still
        // belongs to a live window.
        KeyboardUtil.hideSoftInput(asContext(), getWindow().getDecorView());
        super.onBackPressed();
    }

    public final void showToast(String text) {
        ToastUtil.show(text);
    }

    public void showToast(int textResId) {
        ToastUtil.show(getString(textResId));
    }

    {
        // The lazies are created with the object, but the store and dialog are built only on first
        // getValue, not while the activity is being constructed.
        appConfigLazy = LazyKt.lazy(new AppConfigFactory());
        loadingDialogLazy = LazyKt.lazy(new LoadingDialogFactory());
    }

    private final class AppConfigFactory implements Function0<PrefsStore> {
        @Override
        public final PrefsStore invoke() {
            return PrefsStore.Companion.getInstance(BaseActivity.this, "app_config");
        }
    }

    private final class LoadingDialogFactory implements Function0<LoadingDialog> {
        @Override
        public final LoadingDialog invoke() {
            final LoadingDialog loadingDialog = new LoadingDialog(asContext());
            // Back presses and outside taps do not close the dialog; it closes through dismiss
            // calls such as onNegative and onDestroy.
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
