/*
 * Builds an app top bar by inflating a fixed layout into itself and looking up its six child
 * views. It then fills in text, icons, colours and visibility from XML attributes. By default the
 * left icon calls onBackPressed on a hosting Activity. After the first layout pass, the title's
 * maximum width is capped so it stays clear of the second left icon. The constructor order
 * matters: views must be found before attributes or listeners touch them, and public setters let
 * callers change single parts afterwards.
 */
package com.lanvitor.android.iov.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

/**
 * app顶部栏控件.
 *
 */
public class IovTopBar extends FrameLayout {

    /**
     * All six view fields are assigned once by initViews from the inflated layout and stay null
     * until then.
     */
    public ImageView  leftIconView;

    public TextView   leftTextView;

    public ImageView  leftSecondaryIconView;

    public TextView   rightView;

    public TextView   titleView;

    public ImageView  titleEndIconView;

    public IovTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IovTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this FrameLayout; this
        // must come before initViews, whose findViewById calls search these children.
        LayoutInflater.from(context).inflate(R.layout.widget_top_bar, this, true);
        initViews();
        applyAttributes(attrs);
        // This is the default back action; a later setOnLeftClickListener call replaces it,
        // because a view holds only one click listener.
        initLeftClick();
        // It is posted because getWidth and getX read zero until the bar has been laid out;
        // running it directly here would compute from zeros.
        post(this::limitTitleWidth);
    }

    // 标题宽度不超过左侧第二个按钮右边界到中线距离的两倍
    public final void limitTitleWidth() {
        // Example: with a bar 1080 px wide and the secondary icon at x 120 with width 96, its
        // right edge is 216, half the bar is 540, so (540 - 216) * 2 = 648 px is the title's
        // maximum width; the icon's bounds count even when it is INVISIBLE, since INVISIBLE views
        // keep their layout space.
        int titleMaxWidth = (int) ((getWidth() / 2.0F - (leftSecondaryIconView.getX() + leftSecondaryIconView.getWidth())) * 2.0F);
        titleView.setMaxWidth(titleMaxWidth);
    }

    /**
     * Each id must exist in widget_top_bar, otherwise findViewById returns null and the matching
     * field stays null.
     */
    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        rightView = findViewById(R.id.tv_right);
        leftIconView = findViewById(R.id.iv_left);
        leftTextView = findViewById(R.id.tv_left_text);
        leftSecondaryIconView = findViewById(R.id.iv_secondary_left);
        titleEndIconView = findViewById(R.id.iv_title_drawable_end);
    }

    public final void applyAttributes(AttributeSet attrs) {
        // Only attributes declared in the IovTopBar styleable are read; the array is recycled once
        // all values have been copied out.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.IovTopBar);
        titleView.setText(array.getString(R.styleable.IovTopBar_bar_titleText));

        Drawable titleEndIcon = array.getDrawable(R.styleable.IovTopBar_bar_title_drawableEnd);
        // This is set unconditionally, so when the attribute is absent a null drawable clears any
        // icon the layout gave.
        titleEndIconView.setImageDrawable(titleEndIcon);

        leftTextView.setText(array.getString(R.styleable.IovTopBar_bar_leftText));
        // A missing attribute yields empty text, and the view becomes INVISIBLE rather than GONE,
        // so it keeps its space in the layout.
        leftTextView.setVisibility(TextUtils.isEmpty(leftTextView.getText().toString()) ? View.INVISIBLE : View.VISIBLE);

        rightView.setText(array.getString(R.styleable.IovTopBar_bar_rightText));
        Drawable rightIcon = array.getDrawable(R.styleable.IovTopBar_bar_rightIcon);
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightIcon, null);
        // The colour falls back to black when the attribute is not set.
        rightView.setTextColor(array.getColor(R.styleable.IovTopBar_bar_rightTextColor, Color.BLACK));
        // The attribute is read as a raw int and passed straight to setVisibility, so its values
        // must match View's VISIBLE, INVISIBLE and GONE constants.
        rightView.setVisibility(array.getInt(R.styleable.IovTopBar_bar_rightVisibility,
                                             View.VISIBLE));

        Drawable leftIcon = array.getDrawable(R.styleable.IovTopBar_bar_leftIcon);
        // The drawable is replaced only when the attribute is given, so the icon from the layout
        // stays as the default.
        if (leftIcon != null) {
            leftIconView.setImageDrawable(leftIcon);
        }
        leftIconView.setVisibility(array.getInt(R.styleable.IovTopBar_bar_leftVisibility, View.VISIBLE));

        Drawable leftSecondaryIcon = array.getDrawable(R.styleable.IovTopBar_bar_leftSecondaryIcon);
        if (leftSecondaryIcon != null) {
            leftSecondaryIconView.setImageDrawable(leftSecondaryIcon);
        }
        // Unlike the other parts, the secondary icon defaults to INVISIBLE, which still reserves
        // the space used by limitTitleWidth.
        leftSecondaryIconView.setVisibility(array.getInt(R.styleable.IovTopBar_bar_leftSecondaryVisibility, View.INVISIBLE));

        array.recycle();
    }

    public final void initLeftClick() {
        setOnLeftClickListener(view -> {
            // Nothing happens when the context is not itself an Activity, for example when it is a
            // wrapper around one.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    public void setLeftSecondaryVisibility(int visibility) {
        leftSecondaryIconView.setVisibility(visibility);
    }


    /**
     * @param listener 设置左边第一个按钮的事件
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        // Installing a listener here replaces the default back action set by initLeftClick.
        leftIconView.setOnClickListener(listener);
    }

    /**
     * @param listener 设置左边第二个按钮的事件
     */
    public void setOnLeftSecondaryClickListener(OnClickListener listener) {
        leftSecondaryIconView.setOnClickListener(listener);
    }

    /**
     * @param listener 设置左边第一个textView的事件
     */
    public void setOnLeftTextClickListener(OnClickListener listener) {
        leftTextView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setRightTextColor(@ColorInt int color) {
        rightView.setTextColor(color);
    }

    public void setRightVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleText(@StringRes int titleResId) {
        titleView.setText(titleResId);
    }

}
