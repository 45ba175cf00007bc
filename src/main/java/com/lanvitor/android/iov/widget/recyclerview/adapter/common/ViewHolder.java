/*
 * A generic RecyclerView holder that wraps an inflated layout and caches child views by id in a
 * SparseArray, so repeated lookups during rebinds skip findViewById. Every setter helper goes
 * through findView and casts the result to the view type it needs, such as TextView or ImageView.
 */
package com.lanvitor.android.iov.widget.recyclerview.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    /**
     * Filled lazily by findView. An id missing from the layout is stored as null, so it is looked
     * up again on every call.
     */
    public SparseArray<View> views;

    public ViewHolder(Context context, View rootView, ViewGroup parent) {
        super(rootView);
        this.rootView = rootView;
        views = new SparseArray<>();
    }

    public static ViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row, while parent
        // still supplies the layout params.
        View rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(context, rootView, parent);
        return viewHolder;
    }

    /**
     * 通过Id获取View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's assignment.
        return (T) view;
    }


    /**
     * 设置文本
     */
    public void setText(int viewId, String text) {
        // Null or empty text is shown as an empty string, which clears text left over from a
        // recycled row.
        setTextOrDefault(viewId, text, "");
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(int viewId, int color) {
        TextView tv = findView(viewId);
        tv.setTextColor(color);
    }

    /**
     * 设置图片资源
     */
    public void setImageResource(int viewId, int resId) {
        ImageView iv = findView(viewId);
        iv.setImageResource(resId);
    }

    /**
     * 设置背景颜色
     */
    public void setBackgroundColor(int viewId, @ColorInt int colorRes) {
        View view = findView(viewId);
        view.setBackgroundColor(colorRes);
    }


    /**
     * 设置text
     */
    public void setTextRes(int viewId, int textId) {
        TextView view = findView(viewId);
        view.setText(textId);
    }


    /**
     * 设置上边图标
     */
    public void setTopDrawable(int viewId, @DrawableRes int drawableId) {
        TextView textView = findView(viewId);
        // The 0 in each of the other slots means no drawable, so any left, right or bottom
        // drawable is removed.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
    }

    public void setTextOrDefault(int viewId, String text,
                                        @NonNull String defaultText) {
        // Example: setTextOrDefault(id, null, "-") shows "-". A string of only spaces is not
        // empty, so it is shown as is.
        if (TextUtils.isEmpty(text)) {
            text = defaultText;
        }

        TextView view = findView(viewId);
        view.setText(text);
    }
}
