/*
 * A horizontal row of an EditText that takes the spare width, a clear button and an eye toggle.
 * updateButtons derives both buttons' visibility from the two flags and the current text. It runs
 * after construction, after every text change and whenever a flag is set, so calling a setter
 * keeps the buttons in sync.
 */
package com.lanvitor.android.iov.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 输入框：可选的清除按钮和密码显示/隐藏切换
 */
public class EditTextEnhanceView extends LinearLayout {

    public final EditText editText;

    public final ImageView clearView;

    public final ImageView hideView;

    /**
     * Both flags start false, so both buttons stay hidden until enabled.
     */
    public boolean hideEnable;

    public boolean clearEnable;

    public EditTextEnhanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine();
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearView = new ImageView(context);
        clearView.setImageResource(R.drawable.widget_ic_clear);
        // Clearing fires afterTextChanged, which then hides the clear button.
        clearView.setOnClickListener(v -> editText.setText(null));
        addView(clearView);
        hideView = new ImageView(context);
        hideView.setImageResource(R.drawable.widget_ic_eye);
        // The toggle's selected state is the "visible" flag, so each tap flips it.
        hideView.setOnClickListener(v -> setPasswordVisible(!hideView.isSelected()));
        addView(hideView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons();
            }
        });
        // Sets the initial visibility, because the watcher only fires on edits.
        updateButtons();
    }

    public EditText getEditText() {
        return editText;
    }

    public boolean isHideEnable() {
        return hideEnable;
    }

    /**
     * 开启时显示切换按钮，输入默认隐藏
     */
    public void setHideEnable(boolean hideEnable) {
        this.hideEnable = hideEnable;
        if (hideEnable) {
            // Enabling the toggle switches the field to password input and hides the text.
            setPasswordVisible(false);
        }
        updateButtons();
    }

    public boolean isClearEnable() {
        return clearEnable;
    }

    public void setClearEnable(boolean clearEnable) {
        this.clearEnable = clearEnable;
        updateButtons();
    }

    public void setPasswordVisible(boolean visible) {
        hideView.setSelected(visible);
        // The cursor end is saved before setInputType and restored afterwards, clamped to the text
        // length. For example, a -1 end with no cursor becomes 0.
        int selection = editText.getSelectionEnd();
        // Both variations sit on TYPE_CLASS_TEXT; only the visible variation shows characters.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        editText.setSelection(Math.max(0, Math.min(selection, editText.length())));
    }

    private void updateButtons() {
        // Shown only when enabled and there is text; enabled with empty text gives GONE.
        clearView.setVisibility(clearEnable && !TextUtils.isEmpty(editText.getText()) ? View.VISIBLE : View.GONE);
        hideView.setVisibility(hideEnable ? View.VISIBLE : View.GONE);
    }
}
