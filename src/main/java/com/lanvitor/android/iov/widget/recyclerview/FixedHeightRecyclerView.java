/*
 * A RecyclerView that treats the height it is given as a cap. The incoming height spec is
 * rewritten as AT_MOST with the same size, so EXACTLY 600 becomes AT_MOST 600 and the list wraps
 * its content up to 600.
 */
package com.lanvitor.android.iov.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FixedHeightRecyclerView extends RecyclerView {

    public FixedHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int customSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, customSpec);
    }
}
