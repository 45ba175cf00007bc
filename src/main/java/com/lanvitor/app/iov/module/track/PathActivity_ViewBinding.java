/*
 * Wires PathActivity to its inflated layout: the constructor looks up each view field, hooks four
 * views to activity methods through debounced click listeners, and loads the playback speed labels
 * from a string array resource. unbind reverses this. It drops the target reference, nulls the
 * view fields and detaches the four click listeners. A second unbind call throws, because the
 * target reference is already null.
 */
package com.lanvitor.app.iov.module.track;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.app.iov.R;

/**
 * 历史轨迹
 */
public class PathActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so a null value marks a binding
     * that was already released.
     */
    public PathActivity target;

    /**
     * The four views that received click listeners, kept only so unbind can detach those listeners
     * again.
     */
    public View view2131296323;
    public View view2131296352;
    public View view2131296819;
    public View view2131296528;

    @UiThread
    public PathActivity_ViewBinding(PathActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing from
        // the layout or the view has the wrong type, so the layout and these fields must change
        // together.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", IovTopBar.class);
        target.mSpeedBtn = Utils.findRequiredViewAsType(source, R.id.sb_type, "field 'mSpeedBtn'", TextView.class);
        target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.ib_play, "field 'mPlayBtn'", ImageButton.class);
        target.mProgressSb = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mProgressSb'", androidx.appcompat.widget.AppCompatSeekBar.class);
        target.mBottomSheetLayoutView = Utils.findRequiredView(source, R.id.ll_buttom_sheet, "field 'mBottomSheetLayoutView'");
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
        target.mSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mSpeedTv'", TextView.class);
        target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
        target.mTimeRg = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'mTimeRg'", RadioGroup.class);
        target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTimeTv'", TextView.class);
        target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeTv'", TextView.class);
        View view;
        // The map type button is both a field and a click target, so it is found once, cast for
        // the field, and the same view is stored for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_map_type, "field 'mMapTypeBtn' and method 'switchMapType'");
        target.mMapTypeBtn = Utils.castView(view, R.id.btn_map_type, "field 'mMapTypeBtn'", ImageButton.class);
        view2131296352 = view;
        // Debouncing listeners suppress a second click arriving right after the first, so a quick
        // double tap calls switchMapType only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchMapType();
            }
        });
        target.mPlateNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'mPlateNumberTv'", TextView.class);
        target.mRecentlyInfoView = Utils.findRequiredView(source, R.id.ll_recently, "field 'mRecentlyInfoView'");
        target.mRecentlyTv = Utils.findRequiredViewAsType(source, R.id.tv_recently, "field 'mRecentlyTv'", TextView.class);
        // The date area, jump link and close icon are bound for clicks only; the activity has no
        // field for them.
        view = Utils.findRequiredView(source, R.id.bar_date_area, "method 'selectDateArea'");
        view2131296323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectDateArea();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump_recently, "method 'onRecentlyViewClick'");
        view2131296819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecentlyViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_recently, "method 'closeRecently'");
        view2131296528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeRecently();
            }
        });

        // The speed labels come from the context of the source view, so they follow that context's
        // resources.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mSpeedTypes = res.getStringArray(R.array.map_playback_speed_type);
    }

    public void unbind() {
        PathActivity target = this.target;
        // Guards against a double unbind, which would otherwise null already-cleared fields and
        // hit null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mSpeedBtn = null;
        target.mPlayBtn = null;
        target.mProgressSb = null;
        target.mBottomSheetLayoutView = null;
        target.mTimeTv = null;
        target.mSpeedTv = null;
        target.mDistanceTv = null;
        target.mTimeRg = null;
        target.mStartTimeTv = null;
        target.mEndTimeTv = null;
        target.mMapTypeBtn = null;
        target.mPlateNumberTv = null;
        target.mRecentlyInfoView = null;
        target.mRecentlyTv = null;

        // Detaching the listeners matters because each anonymous listener holds the activity, and
        // the views could otherwise keep it reachable.
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
        view2131296528.setOnClickListener(null);
        view2131296528 = null;
    }
}
