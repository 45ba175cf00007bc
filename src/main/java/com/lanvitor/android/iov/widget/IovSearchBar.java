/*
 * A search field that passes its text to a listener on each edit. The listener is called either at
 * once or, with delayed search on, once typing pauses. One main-thread handler holds at most one
 * pending callback at a time.
 */
package com.lanvitor.android.iov.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 搜索栏：输入变化时回调关键字；开启延迟搜索时，停止输入 300 毫秒后才回调
 */
public class IovSearchBar extends LinearLayout {

    public static final long SEARCH_DELAY_MILLIS = 300;

    public interface OnSearchTextChangedListener {
        void onSearchTextChanged(String text);
    }

    public final EditText searchEt;
    /**
     * A main-looper handler, so delayed callbacks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean enableDelaySearch;
    public OnSearchTextChangedListener listener;

    public IovSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        searchEt = new EditText(context);
        searchEt.setSingleLine();
        searchEt.setHint(R.string.widget_search_hint);
        addView(searchEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Captures the text now, so a delayed callback reports the text from this edit.
                final String text = s.toString();
                // Drops any pending callback first. Typing "a", "b", "c" less than 300 ms apart
                // notifies only once, with "abc". An immediate edit also cancels a queued delayed
                // one.
                handler.removeCallbacksAndMessages(null);
                if (enableDelaySearch) {
                    handler.postDelayed(() -> notifyChanged(text), SEARCH_DELAY_MILLIS);
                } else {
                    notifyChanged(text);
                }
            }
        });
    }

    public EditText getSearchEt() {
        return searchEt;
    }

    /**
     * Takes effect from the next edit; a callback already posted still runs.
     */
    public void setEnableDelaySearch(boolean enableDelaySearch) {
        this.enableDelaySearch = enableDelaySearch;
    }

    public void setOnSearchTextChangedListener(OnSearchTextChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The listener may be unset; edits then notify no one.
     */
    private void notifyChanged(String text) {
        if (listener != null) {
            listener.onSearchTextChanged(text);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending searches, so the listener is not called after the view leaves its
        // window.
        handler.removeCallbacksAndMessages(null);
    }
}
