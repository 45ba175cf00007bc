/*
 * Screen for sending a location correction for a device. It starts with the device IMEI and an
 * analysis flag as intent extras, sets the time to now and tries one location fix through
 * LocationPermissionHelper. The user can replace the location via PoiSearchActivity, change the
 * time with a picker and type a remark of up to 200 characters. submit sends all of this as a
 * LocationFeedbackBody through the device API and closes the screen once the call succeeds.
 */
package com.lanvitor.app.iov.module.track;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanvitor.android.iov.map.helper.LocationPermissionHelper;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.body.LocationFeedbackBody;
import com.lanvitor.app.iov.module.base.BaseActivity;

import app.map.MapHelper;
import map.lifecycle.LocationService;
import app.util.DateKt;
import common.lib.android.util.view.watcher.SimpleTextWatcher;
import app.iov.api.ApiProvider;
import app.ui.picker.option.DatePickerDialog;
import network.observer.BaseObserver;
import common.lib.android.base.ui.toast.ToastUtil;

import java.util.Date;

/**
 * Description：轨迹纠偏
 */
 public class LocationCorrectActivity extends BaseActivity {
/**
 * @param imei 设备的imei
 */
    public static void start(Context context, String imei, boolean analysis){
        // These extra keys must match the ones read back in submit.
        Intent intent=new Intent(context, LocationCorrectActivity.class);
        intent.putExtra("com.lanvitor.app.iov.extra_imei",imei);
        intent.putExtra("com.lanvitor.app.iov.analysis",analysis);
        context.startActivity(intent);
    }


    /**
     * Null until a fix arrives or a place is picked; submit does nothing while it is null.
     */
    public  Location location;
    /**
     * Milliseconds since the epoch; it is shown in mTimeTv and sent as the feedback time.
     */
    public  long time;
    @BindView( R.id.tv_location)
    public TextView mLocationTv;
    @BindView( R.id.tv_time)
    public TextView mTimeTv;
    @BindView( R.id.et_remark)
    public EditText mRemarkEt;
    @BindView( R.id.tv_text_count)
    public TextView mTextCountTv;

    @Override
     public int getLayoutId() {
        return R.layout.activity_location_correct;
    }

    @Override
     public boolean isThemeEnabled() {
        return true;
    }

    public final void setLocation(Location location){
        this.location=location;
        // The label shows the picked place's address.
        mLocationTv.setText(location.getAddress());
    }
    @SuppressLint("SetTextI18n")
    public final void initViews() {
        setTime(new Date().getTime());
        // The counter starts at 0 of the 200-character limit.
        mTextCountTv.setText("0/200");
        mRemarkEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mTextCountTv.setText(s.toString().length() + "/200");
                // Longer text is cut to its first 200 characters. setText fires this watcher
                // again, and that pass sees exactly 200 and stops. Example: pasting 250 characters
                // first shows 250/200, then the nested pass sets 200/200, and the cursor goes to
                // the end.
                if (s.toString().length() > 200) {
                    mRemarkEt.setText(s.toString().substring(0, 200));
                    mRemarkEt.setSelection(200);
                }
            }
        });
    }

    public final void requestLocation() {
        // Locating starts only inside the callback given to LocationPermissionHelper.
        new LocationPermissionHelper(this, this, () -> {
            onPositive();
            LocationService locator = MapHelper.createLocator(this, MapHelper.MapType.BMAP);
            locator.registerLocationListener(location -> {
                // one fix is enough, stop locating
                locator.stop();
                onNegative();
                this.location = location;
                // The label shows a fixed string rather than an address for the current position.
                mLocationTv.setText(R.string.location_correct_current);
            });
            locator.start();
        }).requestLocationPermission();
    }

    public void setTime(long currentTimeMillis) {
        this.time=currentTimeMillis;
        // The pattern has a leading space and shows hours and minutes, then month and day, with no
        // year.
        mTimeTv.setText(DateKt.format(new Date(time), " HH:mm  MM月dd日"));
    }

    public  void goToChangeLocation(View view) {
        // Request code 50 ties the picked place to the matching case in onActivityResult.
        PoiSearchActivity.startForResult(this,50);
    }

    @Override
    public  void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the current location unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case  50:
                    setLocation(PoiSearchActivity.getLocationExtra(data));
                    break;
                default:
            }
        }
    }

    @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The time and the remark counter are set up before locating begins.
        initViews();
        requestLocation();
    }

    public  void showTimePicker(View view) {
        // The picker opens at the current time, not at the time already held in the time field.
        long currentTimeMillis = new Date().getTime();
        DatePickerDialog pickerDialog = new DatePickerDialog(this);
        pickerDialog.setFormat("yyyy/MM/dd HH:mm");
        pickerDialog.setSelectedMillis(currentTimeMillis);
        pickerDialog.setCancelText(getString(R.string.cancel));
        pickerDialog.setPickListener(new DatePickerDialog.PickListener() {
            @Override
            public void onConfirm(long millis, String formatString) {
                // Confirming replaces the time; cancelling keeps it.
                setTime(millis);
            }

            @Override
            public void onCancel() {
            }
        });
        pickerDialog.show();
    }

    public  void submit(View view) {
        // Without a location nothing is sent and no message is shown.
        if(location==null) return;
        LocationFeedbackBody body=new LocationFeedbackBody();
        body.setImei(getIntent().getStringExtra("com.lanvitor.app.iov.extra_imei"));
        body.setRealLocation(location.getLatLng());
        body.setTime(time);
        body.setType(1);
        // Defaults to false when the extra is absent.
        body.setAnalysis(getIntent().getBooleanExtra("com.lanvitor.app.iov.analysis",false));
        // Surrounding whitespace is trimmed, so a remark of only spaces is sent as empty text.
        body.setRemark(mRemarkEt.getText().toString().trim());
        ApiProvider.deviceApi().submitLocationFeedback(body)
                .subscribe(new BaseObserver<Object>(this, this) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.show(getString(R.string.feedback_success));
                        // The screen closes only after the call succeeds.
                        finish();
                    }
                });
    }

}
