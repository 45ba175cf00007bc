/*
 * Binds TrackActivity's view fields to views looked up by id inside the source view, using
 * ButterKnife's Utils helpers, and routes clicks on five views to the activity's handler methods.
 * The constructor fills the fields in one pass. Each clickable view is also held here so that
 * unbind can detach its listener. Each lookup passes a description naming the field or method,
 * which is used in the error raised when the id is missing from the layout.
 */
package com.lanvitor.app.iov.module.track;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.android.iov.widget.LoadingWrapLayout;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.support.widget.SwitchIconView;

public class TrackActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null target means the bindings have already
     * been released.
     */
    public TrackActivity target;

    /**
     * These references exist only so unbind can remove the click listeners it set.
     */
    public View mapTypeBtnView;
    public View mapRoadBtnView;
    public View locationView;

    public View feedbackView;

    public View deleteLocationView;

    @UiThread
    public TrackActivity_ViewBinding(TrackActivity target, View source) {
        this.target = target;


        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mDrawerContentView = Utils.findRequiredView(source, R.id.ll_rv_options, "field 'mDrawerContentView'");
        target.mLoadingWrapLayout = Utils.findRequiredViewAsType(source, R.id.loading_wrap, "field 'mLoadingWrapLayout'", LoadingWrapLayout.class);
        target.mRecommendPointRv = Utils.findRequiredViewAsType(source, R.id.rv_recommend_point, "field 'mRecommendPointRv'", RecyclerView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", IovTopBar.class);
        target.mBottomSheetLayoutView = Utils.findRequiredView(source, R.id.track_bottom_sheet_parent, "field 'mBottomSheetLayoutView'");
        target.mPlateNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'mPlateNumberTv'", TextView.class);
        target.mLocateTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_locate_type, "field 'mLocateTypeTv'", TextView.class);
        target.mConnectTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_connect_type, "field 'mConnectTypeTv'", TextView.class);
        target.mTrackDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_track_distance, "field 'mTrackDistanceTv'", TextView.class);
        target.mDirectionTv = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'mDirectionTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView.class);
        target.mGpsTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_gpstime, "field 'mGpsTimeTv'", TextView.class);
        target.mHeartbeatTime = Utils.findRequiredViewAsType(source, R.id.tv_heartbeat_time, "field 'mHeartbeatTime'", TextView.class);

        // One lookup serves both the field and the click handler, so the description names both
        // and the view is cast only for the field.
        View view = Utils.findRequiredView(source, R.id.btn_switch_map_type, "field 'mMapTypeBtn' and method 'switchMapType'");
        target.mMapTypeBtn = Utils.castView(view, R.id.btn_switch_map_type, "field 'mMapTypeBtn'", ImageButton.class);
        mapTypeBtnView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
        // before calling switchMapType.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.switchMapType();
            }
        });
        // Same pattern as the map-type button: field, kept reference, and a debounced call to
        // switchMapRoad.
        view = Utils.findRequiredView(source, R.id.btn_switch_map_road, "field 'mMapRoadBtn' and method 'switchMapRoad'");
        target.mMapRoadBtn = Utils.castView(view, R.id.btn_switch_map_road, "field 'mMapRoadBtn'", ImageButton.class);
        mapRoadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.switchMapRoad();
            }
        });
        // The location text doubles as the navigation button, calling goToAppNav.
        view = Utils.findRequiredView(source, R.id.tv_car_location, "field 'mLocationTv' and method 'goToAppNav'");
        target.mLocationTv = Utils.castView(view, R.id.tv_car_location, "field 'mLocationTv'", TextView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goToAppNav();
            }
        });
        // Plain field bindings with no click handler, so nothing for them is kept for unbind.
        target.mRpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'mRpView'", CardView.class);
        target.mRpAddressTv = Utils.findRequiredViewAsType(source, R.id.rp_address, "field 'mRpAddressTv'", TextView.class);
        target.mRpTitleTv = Utils.findRequiredViewAsType(source, R.id.rp_tv_name, "field 'mRpTitleTv'", TextView.class);
        target.mSwitchIconView = Utils.findRequiredViewAsType(source, R.id.layout_switch_view, "field 'mSwitchIconView'", SwitchIconView.class);
        // The feedback and clear buttons are bound only for clicks; the activity has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'showFeedbackDialog'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showFeedbackDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.rp_clear, "method 'showDeleteCalibrateLocationConfirmUi'");
        deleteLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showDeleteCalibrateLocationConfirmUi();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. Only the five click listeners and this object's references are
        // cleared; the activity's view fields keep their values.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        mapTypeBtnView.setOnClickListener(null);
        mapTypeBtnView = null;
        mapRoadBtnView.setOnClickListener(null);
        mapRoadBtnView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        deleteLocationView.setOnClickListener(null);
        deleteLocationView = null;
    }
}
