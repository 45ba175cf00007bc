/*
 * Shows a centred alert dialog with an optional title, content text and up to two buttons
 * separated by a divider. Builder-style setters fill the views and store listeners, returning this
 * for chaining. A negative click calls its listener and then always dismisses. A positive click
 * only calls its listener, leaving dismissal to that listener.
 */
package com.lanvitor.android.iov.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvitor.android.iov.widget.R;
import com.lanvitor.android.iov.widget.R2;

import ui.dialog.base.BaseBottomDialog;

/**
 * 弹窗对话框.
 *
 */
public class IovAlertDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_title)
    public TextView mTitleTv;

    @BindView(R2.id.tv_content)
    public TextView mContentTv;

    @BindView(R2.id.btn_positive)
    public TextView mPositiveBtn;

    @BindView(R2.id.btn_negative)
    public TextView mNegativeBtn;

    @BindView(R2.id.view_v_divider)
    public View     mDivider;

    /**
     * A null listener means the click runs no callback.
     */
    public OnDialogClickListener positiveListener;
    public OnDialogClickListener negativeListener;

    public IovAlertDialog(Context context) {
        super(context);
    }

    public IovAlertDialog setTitle(String title) {
        mTitleTv.setText(title);
        // Example: for null or "" the title becomes GONE and the content grows to 18 sp; for
        // "Notice" the title shows and the content is 16 sp.
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(View.GONE);
            mContentTv.setTextSize(18);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mContentTv.setTextSize(16);
        }
        return this;
    }

    /**
     * This is left empty because the annotated fields and click methods are wired by the view
     * binding.
     */
    @Override
    public void bindView(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.CenterDialogAnimation;
    }

    @OnClick(R2.id.btn_negative)
    public void onNegativeClick() {
        if (negativeListener != null) {
            negativeListener.onClick(this);
        }
        // The dialog closes even when no negative listener is set.
        dismiss();
    }

    @OnClick(R2.id.btn_positive)
    public void onPositiveClick() {
        // The dialog stays open here; the listener must dismiss it to close it.
        if (positiveListener != null) {
            positiveListener.onClick(this);
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 设置外部或返回取消选项
     *
     * @param cancelable 可取消
     */
    public IovAlertDialog cancelableOption(boolean cancelable) {
        // This covers both touching outside the dialog and the back key.
        setCancelable(cancelable);
        return this;
    }

    public IovAlertDialog setContent(CharSequence content) {
        // Content may be a Spanned with clickable spans, and the movement method set next is what
        // makes those spans respond to taps.
        mContentTv.setText(content);

        // 去掉超链接点击高亮
        mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        mContentTv.setHighlightColor(Color.TRANSPARENT);
        return this;
    }

    public IovAlertDialog setNegativeListener(OnDialogClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public IovAlertDialog setNegativeText(String negativeText) {
        mNegativeBtn.setText(negativeText);
        // Only null hides the button; an empty string leaves a visible blank button.
        if (negativeText == null) {
            mNegativeBtn.setVisibility(View.GONE);
            // Both button setters drive the one divider, so the last call decides it:
            // setNegativeText(null) followed by setPositiveText("OK") shows the divider again.
            mDivider.setVisibility(View.GONE);
        } else {
            mNegativeBtn.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public IovAlertDialog setPositiveListener(OnDialogClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public IovAlertDialog setPositiveText(String positiveText) {
        mPositiveBtn.setText(positiveText);
        if (positiveText == null) {
            mPositiveBtn.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        } else {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The callback gets the Dialog so it can dismiss or otherwise control it.
     */
    public interface OnDialogClickListener {
        void onClick(Dialog dialog);
    }
}
