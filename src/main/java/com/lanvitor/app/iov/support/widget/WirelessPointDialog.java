/*
 * Bottom dialog showing one wireless point taken from a GpsVO: a numbered title, the GPS time and
 * an address. Title and time are set directly in bindView. The address is requested from the
 * geolocation API for the point's original coordinates and filled in when the request succeeds.
 * Tapping close dismisses the dialog.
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
 *无线离线信息弹框
 */
public class WirelessPointDialog extends BaseBottomDialog implements DisposableOwner{

    @BindView(R.id.mTitleTv)
    public TextView mTitleTv;

    @BindView(R.id.mTimeTv)
    public TextView mTimeTv;
    @BindView(R.id.mLocationTv)
    public TextView mLocationTv;

    /**
     * Given at construction and read only in bindView, so it must be non-null before the dialog
     * binds.
     */
    public GpsVO gps;
    public GeoLocationApi geoService;

    public WirelessPointDialog(Context mContext, @NonNull GpsVO gps) {
        super(mContext);
        this.gps = gps;
        this.geoService = ApiProvider.geoLocationApi();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wireless_info;
    }

    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }

    /**
     * All three text views are used directly, so the binding must have filled them before this
     * runs.
     */
    @Override public void bindView(View rootView) {
        mTitleTv.setText(getString(R.string.title_wireless_point_dialog, gps.getWirelessPointNo()));
        mTimeTv.setText(DateKt.formatOrEmpty(gps.getGpsTime(), "yyyy-MM-dd HH:mm:ss"));


        // Until the lookup returns, and if it fails, mLocationTv keeps its previous text, because
        // only onSuccess is overridden. The dialog is passed to the observer as its
        // DisposableOwner.
        geoService.getGeoLocation(gps.getOriginLatLng().getLat(), gps.getOriginLatLng().getLng())
                .subscribe(new BaseObserver<GeoLocationVO>(this) {
                    @Override
                    public void onSuccess(GeoLocationVO geoLocationVO) {
                        mLocationTv.setText(geoLocationVO.getFormatAddress());
                    }
                });
    }
}
