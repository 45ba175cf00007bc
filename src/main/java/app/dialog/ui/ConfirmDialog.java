/*
 * Builds a non-cancelable dialog with an optional title, optional content and either two buttons
 * or one. Callers fill the fields through the chained setters; initViews reads them once to fill
 * the views that createContentView looked up. A non-empty singleText switches to single-button
 * mode. show catches BadTokenException, which the window manager throws when the window token is
 * no longer valid.
 */
package app.dialog.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvitor.android.sdk.widget.R;

import app.dialog.listener.ButtonClickListener;
import widget.dialog.base.BaseDialog;

public class ConfirmDialog extends BaseDialog {
    /**
     * Applied to the content text only when content is shown.
     */
    public int gravity = Gravity.CENTER;
    public View divider;
    public ButtonClickListener leftListener;
    public TextView leftButton;
    public ButtonClickListener rightListener;
    public TextView rightButton;
    public String leftText;
    public String rightText;
    public String singleText;
    public String title;
    public TextView titleView;
    public String content;
    public TextView contentView;

    public ConfirmDialog(Context context) {
        super(context);
        // The back key and outside taps do not close it, so a button is the way out; buttons
        // without a listener dismiss it.
        setCancelable(false);
    }

    @Override
    public View createContentView() {
        // Keeps references to the inflated child views so initViews can fill them in.
        View contentRoot = LayoutInflater.from(this.context).inflate(R.layout.widget_dialog_center, null, false);
        this.titleView = contentRoot.findViewById(R.id.dialog_list_tv_title);
        this.contentView = contentRoot.findViewById(R.id.dialog_tv_content);
        this.leftButton = contentRoot.findViewById(R.id.dialog_list_tv_buttom);
        this.divider = contentRoot.findViewById(R.id.dialog_button_line);
        this.rightButton = contentRoot.findViewById(R.id.dialog_list_tv_top);
        return contentRoot;
    }

    @Override
    public void initViews() {
        // Title and content views are only made visible here, so an empty title or content leaves
        // them as the layout declares them.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(this.title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(this.content);
            contentView.setGravity(gravity);
        }
        // An empty or null singleText means two-button mode, so setSingleButton with an empty text
        // still shows two buttons.
        if (TextUtils.isEmpty(this.singleText)) {
            // Empty or null button texts fall back to built-in default labels.
            this.leftButton.setText(TextUtils.isEmpty(this.leftText) ? "取消" : this.leftText);
            this.rightButton.setText(TextUtils.isEmpty(this.rightText) ? "确定" : this.rightText);
            this.leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A supplied listener replaces the default dismissal, so the listener must
                    // call dismiss itself if the dialog should close.
                    if (leftListener != null) {
                        leftListener.onClick();
                    } else {
                        dismiss();
                    }
                }
            });
            this.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rightListener != null) {
                        rightListener.onClick();
                    } else {
                        dismiss();
                    }
                }
            });
            // Returning here keeps the single-button setup below from running.
            return;
        }
        // Single-button mode: hide the left button and divider
        this.leftButton.setVisibility(View.GONE);
        this.divider.setVisibility(View.GONE);
        // The remaining button gets its own background drawable in place of its two-button
        // background.
        this.rightButton.setBackgroundResource(R.drawable.lanvitor_widget_btn_corner_selector_left_right);
        this.rightButton.setText(TextUtils.isEmpty(this.singleText) ? "我知道了" : this.singleText);
        this.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Writes the same rightListener as setRightButton, so whichever setter is called last decides
     * the listener.
     */
    public ConfirmDialog setSingleButton(String text, ButtonClickListener listener) {
        this.singleText = text;
        this.rightListener = listener;
        return this;
    }

    public ConfirmDialog setContent(String message) {
        this.content = message;
        return this;
    }

    public ConfirmDialog setLeftButton(String leftText, ButtonClickListener listener) {
        this.leftText = leftText;
        this.leftListener = listener;
        return this;
    }

    public ConfirmDialog setRightButton(String rightText, ButtonClickListener listener) {
        this.rightText = rightText;
        this.rightListener = listener;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
