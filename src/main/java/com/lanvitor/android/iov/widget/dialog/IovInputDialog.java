/*
 * Shows a centred input dialog with a title, one text field and confirm and cancel buttons. When
 * the dialog's views are bound, it opens the keyboard and ties the confirm button's enabled state
 * and colour to whether the trimmed input is empty, unless empty input is allowed. Confirm passes
 * the trimmed text to the listener without dismissing, and cancel dismisses.
 */
package com.lanvitor.android.iov.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvitor.android.iov.widget.R;
import com.lanvitor.android.iov.widget.R2;

import ui.dialog.base.BaseBottomDialog;
import common.lib.android.util.view.watcher.SimpleTextWatcher;
import common.lib.android.base.app.util.KeyboardUtil;

public class IovInputDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_title)
    public TextView  mTitleTv;

    @BindView(R2.id.et_content)
    public EditText  mContentEt;

    @BindView(R2.id.btn_ok)
    public TextView  mConfirmTv;

    /**
     * When false, empty or whitespace-only input disables confirm and is ignored on click.
     */
    public boolean     allowEmpty = false;

    public OnConfirmListener confirmListener;

    public IovInputDialog(Context context) {
        super(context);
    }

    /**
     * This only stores the flag; the button state follows on the next text change or binding, not
     * at once.
     */
    public IovInputDialog setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
        return this;
    }

    public IovInputDialog setTitle(String title) {
        mTitleTv.setText(title);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.CenterDialogAnimation;
    }

    @OnClick(R2.id.btn_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R2.id.btn_ok)
    public void onOklClick() {
        String content = mContentEt.getText().toString().trim();
        // The check repeats the button rule, so for example input "   " trims to "" and is dropped
        // even if a click gets through.
        if (!allowEmpty && TextUtils.isEmpty(content)) {
            return;
        }

        if (confirmListener != null) {
            // The listener gets the trimmed text, and the dialog stays open unless the listener
            // dismisses it.
            confirmListener.onConfirm(this, content);
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 设置外部或返回取消选项
     */
    public IovInputDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public IovInputDialog setHint(String hintText) {
        mContentEt.setHint(hintText);
        return this;
    }

    public IovInputDialog setInputType(int type) {
        // The value is passed straight to EditText, so it should be an android.text.InputType
        // combination.
        mContentEt.setInputType(type);
        return this;
    }

    public IovInputDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }


    @Override
    public void bindView(View v) {
        // 弹出键盘
        v.post(() -> KeyboardUtil.showKeyboard(getContext(), mContentEt));

        // Running this once before any typing makes the button match any empty or prefilled text
        // when the dialog first shows.
        updateConfirmButton();

        mContentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
    }

    public final void updateConfirmButton() {
        // Example: "  ab " trims to "ab" and enables confirm; "   " trims to "" and disables it
        // unless allowEmpty is true.
        String content = mContentEt.getText().toString().trim();
        if (!allowEmpty && TextUtils.isEmpty(content)) {
            mConfirmTv.setTextColor(getColor(R.color.color_app_main_disabled));
            mConfirmTv.setEnabled(false);
        } else {
            mConfirmTv.setTextColor(getColor(R.color.color_app_main));
            mConfirmTv.setEnabled(true);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, String content);
    }
}
