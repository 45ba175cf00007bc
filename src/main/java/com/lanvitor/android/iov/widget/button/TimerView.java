/*
 * Makes a TextView count by one each second from a start number to an end number, showing the
 * number plus a suffix in a timing colour. When the count reaches the end, or on reset or detach,
 * it restores its initial text and colour. Texts and colours come from styled attributes, and an
 * RxTimer drives the ticks.
 */
package com.lanvitor.android.iov.widget.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanvitor.android.iov.widget.R;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("AppCompatCustomView")
public final class TimerView extends TextView {
    /**
     * While this is true, startCountdown returns at once, so only one countdown runs at a time.
     */
    public boolean timing;

    public int initTextColor = Color.WHITE;
    public int timeTextColor = Color.WHITE;

    public String initText;
    public String suffixText;

    public RxTimer timer;

    public TimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final boolean isTiming() {
        return this.timing;
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            this.applyAttributes(attrs);
        }

    }

    public final void applyAttributes(AttributeSet attrs) {
        TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.TimerView);
        String initText = array.getString(R.styleable.TimerView_init_text);
        this.setText(initText);
        this.initText = initText;
        // The field initializer's white is the fallback when the attribute is absent, and the
        // resolved colour is kept so reset can restore it.
        int initTextColor = array.getColor(R.styleable.TimerView_init_text_color, this.initTextColor);
        this.setTextColor(initTextColor);
        this.initTextColor = initTextColor;
        this.timeTextColor = array.getColor(R.styleable.TimerView_time_text_color, this.timeTextColor);
        this.suffixText = array.getString(R.styleable.TimerView_suffix_text);
        array.recycle();
    }

    public final void startCountdown(long start, long end) {
        int step;
        if (this.timing) {
            return;
        }

        timing = true;
        setTextColor(timeTextColor);

        // Example: start 60 and end 0 give a step of -1, so the text reads 60 at once and then 59,
        // 58… once per second.
        step = start > end ? -1 : 1;
        // A one-element array lets the anonymous callback change the count, which a captured local
        // could not.
        final long[] current = {start};

        setText(current[0] + suffixText);

        RxTimer rxTimer = new RxTimer(1L, TimeUnit.SECONDS, new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long it) {
                current[0] += step;
                setText(current[0] + suffixText);

                // The end number is replaced by the initial text in the same tick, so for 60 down
                // to 0 the last number shown is 1, reached after 59 seconds.
                if (current[0] == end) {
                    reset();
                }
                return Unit.INSTANCE;
            }
        });


        rxTimer.start();
        // The timer is stored so that reset can dispose of it.
        timer = rxTimer;
    }

    /**
     * Calling this while idle only rewrites the initial text and colour.
     */
    public final void reset() {
        this.timing = false;
        this.setTextColor(this.initTextColor);
        this.setText((CharSequence) this.initText);
        RxTimer rxTimer = this.timer;
        if (rxTimer != null) {
            rxTimer.dispose();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here keeps timer ticks from updating a view that has left the window.
        this.reset();
    }

    public final void setTiming(boolean timing) {
        this.timing = timing;
    }
}
