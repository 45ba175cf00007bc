/*
 * Static helpers that hide, show or toggle the soft keyboard through the system
 * InputMethodManager, each doing nothing when the service is unavailable.
 */
package common.lib.android.base.app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public final class KeyboardUtil {

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view is tolerated; the keyboard is hidden for the window that the view's token
        // identifies.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        hideSoftInput(activity, view);
    }

    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The field is focused before the call, since showSoftInput is asked to show input for
            // that view, with the SHOW_IMPLICIT flag.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void toggle(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown,
            // with HIDE_NOT_ALWAYS as the hide flag.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
