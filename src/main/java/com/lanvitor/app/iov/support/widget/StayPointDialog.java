/*
 * Bottom dialog that shows one stay point taken from a GpsVO: a numbered title, the stay duration,
 * two formatted times and an address. The text fields are filled at once in bindView. The address
 * is requested from the geolocation API for the point's original coordinates and written only when
 * that request succeeds. The close button dismisses the dialog.
 */
package com.lanvitor.app.iov.support.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;
import com.lanvitor.app.iov.model.vo.GpsVO;

import network.lifecycle.DisposableOwner;
import network.observer.BaseObserver;
import app.util.DateKt;
import ui.dialog.base.BaseBottomDialog;
import app.iov.api.GeoLocationApi;
import app.iov.api.ApiProvider;

/**
 * 停车点详情弹框
 */
public class StayPointDialog extends BaseBottomDialog implements DisposableOwner {

    @BindView(R.id.mTitleTv)
    public TextView mTitleTv;

    @BindView(R.id.mStayTimeTv)
    public TextView mStayTimeTv;
    @BindView(R.id.mStartTimeTv)
    public TextView mStartTimeTv;
    @BindView(R.id.mStopTimeTv)
    public TextView mStopTimeTv;
    @BindView(R.id.mLocationTv)
    public TextView mLocationTv;

    /**
     * Set once in the constructor and read in bindView, so it must not be null.
     */
    public GpsVO         gps;
    public GeoLocationApi geoService;

    public StayPointDialog(Context mContext, @NonNull GpsVO gps) {
        super(mContext);
        this.gps = gps;
        // The API client is obtained here so that bindView can start the address request straight
        // away.
        this.geoService = ApiProvider.geoLocationApi();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_stay_info;
    }

    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }

    @Override public void bindView(View rootView) {
        mTitleTv.setText(getString(R.string.title_stay_point_dialog, gps.getStayPointNo()));
        // The stay length arrives in milliseconds and is turned into readable duration text.
        mStayTimeTv.setText(DateKt.formatDuration(gps.getStayTimeMillis()));

        mStartTimeTv.setText(DateKt.formatOrEmpty(gps.getStayEndTime(), "yyyy-MM-dd HH:mm:ss"));
        mStopTimeTv.setText(DateKt.formatOrEmpty(gps.getGpsTime(), "yyyy-MM-dd HH:mm:ss"));


        // The address arrives after the other fields. Until then, and if the request fails,
        // mLocationTv keeps its previous text, because only onSuccess is overridden here. The
        // dialog itself is passed to the observer as its DisposableOwner.
        geoService.getGeoLocation(gps.getOriginLatLng().getLat(), gps.getOriginLatLng().getLng())
                .subscribe(new BaseObserver<GeoLocationVO>(this) {
                    @Override
                    public void onSuccess(GeoLocationVO geoLocationVO) {
                        mLocationTv.setText(geoLocationVO.getFormatAddress());
                    }
                });
    }

}
