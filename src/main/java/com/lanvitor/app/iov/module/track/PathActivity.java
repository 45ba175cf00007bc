/*
 * Shows one device's route over a chosen span and replays the car along it, as the View driven by
 * PathPresenterImpl. onCreate creates the presenter, gives it the device and the count of speed
 * labels, and routes buttons, the seek bar and the day radio buttons to presenter calls.
 * onMapReady adds marker handling and then clicks the today button, which starts the first load.
 * drawMovingPath lays out the route, markers and car, and showFirstPoint, showMovingPoint and
 * showPointSegment move the car and grow the passed line. The drawn map objects stay in fields so
 * that clearPath can remove them before each redraw.
 */
package com.lanvitor.app.iov.module.track;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.IPolyLine;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.MarkerOptions;
import com.lanvitor.android.iov.map.model.PolylineOptions;
import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.PathPointMarkerData;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GpsVO;
import com.lanvitor.app.iov.module.base.BaseMapActivity;
import com.lanvitor.app.iov.support.widget.StayPointDialog;

import app.ext.DimensionKt;
import app.map.callback.InfoWindowAdapter;
import app.ui.picker.option.DatePickerDialog;
import app.util.DateKt;
import common.lib.android.base.ui.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 历史轨迹：a device's route over a time range, its stay points, and playback of the car along it.
 */
public class PathActivity extends BaseMapActivity implements PathContract.View {
    /**
     * Intent key under which start stores the device as a Parcelable, and under which onCreate
     * reads it back with getParcelableExtra.
     */
    public static final String EXTRA_DEVICE = "com.lanvitor.app.iov.extra_device";

    public IovTopBar mTopBar;
    public TextView mSpeedBtn;
    public ImageButton mPlayBtn;
    public AppCompatSeekBar mProgressSb;
    public View mBottomSheetLayoutView;
    public TextView mTimeTv;
    public TextView mSpeedTv;
    public TextView mDistanceTv;
    public RadioGroup mTimeRg;
    public TextView mStartTimeTv;
    public TextView mEndTimeTv;
    public ImageButton mMapTypeBtn;
    public TextView mPlateNumberTv;
    public View mRecentlyInfoView;
    public TextView mRecentlyTv;
    /**
     * Speed labels. onCreate passes their count to the presenter as the number of speed steps, and
     * showSpeedType indexes into them, so any index it gets must lie between 0 and length minus
     * one.
     */
    public String[] mSpeedTypes;

    public PathContract.Presenter presenter;
    /**
     * Full-route line from drawMovingPath; it is null once clearPath has run.
     */
    public IPolyLine pathLine;
    /**
     * Line over the part already played. drawPassed creates it only once there are two points, and
     * clearPath and showFirstPoint set it back to null so the next play starts it again.
     */
    public IPolyLine passedLine;
    /**
     * Car icon moved during playback. It is kept out of markers, so it is removed and nulled on
     * its own, and showFirstPoint does nothing while it is null.
     */
    public IMarker carMarker;
    /**
     * Start, end and stay markers added through addMarker, held so that clearPath can remove each
     * one.
     */
    public final List<IMarker> markers = new ArrayList<>();

    /**
     * Opens this screen for a device, which travels as a Parcelable extra under EXTRA_DEVICE.
     */
    public static void start(Context context, DeviceVO device) {
        context.startActivity(new Intent(context, PathActivity.class).putExtra(EXTRA_DEVICE, device));
    }

    /**
     * Asks for a start time, then an end time no earlier than it, as the frequent points screen
     * does, and hands both on.
     */
    public static void pickRange(Activity activity, RangeListener listener) {
        // One pattern serves both pickers and the parsing, so the strings the pickers return parse
        // back with the same layout.
        String pattern = "yyyy/MM/dd HH:mm";
        ToastUtil.show("请选择起始时间");
        DatePickerDialog startPicker = new DatePickerDialog(activity);
        startPicker.setFormat(pattern);
        // The start picker opens at the current time.
        startPicker.setSelectedMillis(new Date().getTime());
        startPicker.setCancelText(activity.getString(R.string.cancel));
        startPicker.setPickListener(new DatePickerDialog.PickListener() {
            @Override
            public void onConfirm(long millis, String startTime) {
                ToastUtil.show("请选择结束时间");
                DatePickerDialog endPicker = new DatePickerDialog(activity);
                endPicker.setFormat(pattern);
                endPicker.setCancelText(activity.getString(R.string.cancel));
                // The picked start string becomes the end picker's lower bound, and null leaves it
                // with no upper bound.
                endPicker.setTimeRange(startTime, null);
                endPicker.setPickListener(new DatePickerDialog.PickListener() {
                    @Override
                    public void onConfirm(long millis, String endTime) {
                        // Reached only when both pickers are confirmed; a cancel at either step
                        // leaves the listener uncalled and nothing is loaded.
                        listener.onRange(DateKt.parseOrNow(startTime, pattern), DateKt.parseOrNow(endTime, pattern));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                endPicker.show();
            }

            @Override
            public void onCancel() {
            }
        });
        startPicker.show();
    }

    /**
     * Receives the picked start and end; selectDateArea passes them straight on to the presenter's
     * loadRange.
     */
    public interface RangeListener {
        void onRange(Date start, Date end);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_path;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read without a null check and used right away for the plate number, so this screen must
        // be opened with the extra, as start does.
        DeviceVO device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        presenter = new PathPresenterImpl(this);
        // The device must be set before any load, and the speed count before switchSpeed wraps
        // over it.
        presenter.setDevice(device);
        presenter.setSelectedIndex(mSpeedTypes.length);
        mPlateNumberTv.setText(device.getPlateNumber());

        // Trace correction needs a range, so this button does nothing until the presenter has a
        // start date from a load.
        mTopBar.setOnRightClickListener(v -> {
            if (presenter.getStartDate() != null) {
                CorrectTraceActivity.start(this, device.getImei(), presenter.getStartDate(), presenter.getEndDate());
            }
        });
        mPlayBtn.setOnClickListener(v -> presenter.togglePlayback());
        mSpeedBtn.setOnClickListener(v -> presenter.switchSpeed());
        mProgressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from clearPath, showFirstPoint and showMovingPoint also fire
                // this callback, with fromUser false. Checking the flag keeps playback updates
                // from feeding back into seekTo.
                if (fromUser) {
                    presenter.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Each day button maps to one presenter load; a custom range and the recent-day banner
        // clear the group instead.
        findViewById(R.id.rb_today).setOnClickListener(v -> presenter.loadToday());
        findViewById(R.id.rb_prev_day).setOnClickListener(v -> presenter.loadPrevDay());
        findViewById(R.id.rb_next_day).setOnClickListener(v -> presenter.nextDay());
        findViewById(R.id.rb_week).setOnClickListener(v -> presenter.loadLastWeek());
    }

    @Override
    public void onMapReady() {
        // Marker clicks go to the presenter with the marker, carrying the data attached by
        // addMarker.
        getMapController().setOnMarkerClickListener(marker -> presenter.onMarkerClick(marker));
        getMapController().addListener(new InfoWindowAdapter() {
            @Override
            public View createInfoWindow(IMarker marker) {
                // In this file only the start and end markers carry PathPointMarkerData, and they
                // get a window only once an address is set; other markers get null.
                if (marker.getData() instanceof PathPointMarkerData && ((PathPointMarkerData) marker.getData()).getAddress() != null) {
                    return LayoutInflater.from(PathActivity.this).inflate(R.layout.recommend_point_infowindow, null);
                }
                return null;
            }

            @Override
            public void bindInfoWindow(IMarker marker, View view) {
                // The cast holds for the markers createInfoWindow gave a view, all of which carry
                // PathPointMarkerData.
                PathPointMarkerData data = (PathPointMarkerData) marker.getData();
                // drawMovingPath marks the first route point true and the last false, so the first
                // shows the start-address text and the last shows the end-address text.
                int format = data.isStartPoint() ? R.string.path_start_point_address : R.string.path_end_point_address;
                ((TextView) view.findViewById(R.id.tv_info_window_title)).setText(getString(format, data.getAddress()));
            }
        });
        // Clicking the today button runs its listener, so the first loadToday waits until the map
        // is ready to draw.
        findViewById(R.id.rb_today).performClick();
    }

    /**
     * Flips the map type: type 2 goes to 1 and any other type goes to 2, and the button is
     * selected when the new type is 2. Returns early while isInputValid is false.
     */
    public void switchMapType() {
        if (!isInputValid()) {
            return;
        }
        boolean satellite = getMapController().getMapType() != 2;
        getMapController().setMapType(satellite ? 2 : 1);
        mMapTypeBtn.setSelected(satellite);
    }

    public void selectDateArea() {
        pickRange(this, (start, end) -> {
            // A picked range matches no preset day, so the radio selection is cleared before the
            // range loads.
            mTimeRg.clearCheck();
            presenter.loadRange(start, end);
        });
    }

    /**
     * Handles a tap on the banner that showRecentlyDate shows: hides it, clears the preset
     * selection and loads the presenter's selected day.
     */
    public void onRecentlyViewClick() {
        mTimeRg.clearCheck();
        mRecentlyInfoView.setVisibility(View.GONE);
        presenter.loadSelectedDay();
    }

    public void closeRecently() {
        mRecentlyInfoView.setVisibility(View.GONE);
    }

    /**
     * endLatLngs must hold at least one point, since its first and last elements become the start
     * and end markers; with a single point, both markers sit on the same spot. subPoints draws the
     * route and frames the camera, and each stay point gets a marker whose data is the GpsVO
     * itself.
     */
    @Override
    public void drawMovingPath(List<GpsVO> endLatLngs, List<LatLng> subPoints, List<GpsVO> stayPoints) {
        // Earlier markers, lines and car are removed first, so repeated loads never stack
        // drawings.
        clearPath();
        PolylineOptions options = new PolylineOptions();
        options.setPoints(subPoints);
        options.setColor(getColorCompat(R.color.colorBleDevicePathLine));
        options.setWidth(DimensionKt.dpToPx(4));
        pathLine = getMapController().addPolyline(options);

        GpsVO first = endLatLngs.get(0);
        GpsVO last = endLatLngs.get(endLatLngs.size() - 1);
        addMarker(first.getLatLng(), R.drawable.icon_start_point, new PathPointMarkerData(first.getLatLng(), first.getOriginLatLng(), true));
        addMarker(last.getLatLng(), R.drawable.icon_end_point, new PathPointMarkerData(last.getLatLng(), last.getOriginLatLng(), false));
        for (GpsVO stayPoint : stayPoints) {
            addMarker(stayPoint.getLatLng(), R.drawable.ic_stay_point, stayPoint);
        }

        MarkerOptions carOptions = new MarkerOptions();
        carOptions.setPosition(first.getLatLng());
        // The car icon comes from the device's status kit, so it reflects the device's status.
        carOptions.setIcon(presenter.getDevice().getStatus().getStatusKit().getMapCarBitmap());
        carMarker = getMapController().addMarker(carOptions);
        getMapController().moveToPoints(subPoints, false);
        // Must come after the car marker is created, because showFirstPoint returns at once while
        // carMarker is null.
        showFirstPoint(first);
    }

    /**
     * The click listener and the info window adapter later read back the data attached here, and
     * the marker joins markers so clearPath can remove it.
     */
    public void addMarker(LatLng position, int icon, Object data) {
        MarkerOptions options = new MarkerOptions();
        options.setPosition(position);
        options.setIcon(BitmapFactory.decodeResource(getResources(), icon));
        options.setAnchorY(0.88f);
        IMarker marker = getMapController().addMarker(options);
        marker.setData(data);
        markers.add(marker);
    }

    @Override
    public void drawPath(List<LatLng> latLngs) {
        // Draws only the passed line; the full route comes from drawMovingPath.
        drawPassed(latLngs);
    }

    /**
     * The part of the route already played, drawn over the whole route.
     */
    public void drawPassed(List<LatLng> points) {
        // An existing line takes any new point list, even a short one, but a new line is made only
        // from two or more points. For example, a first tick with one point draws nothing, and the
        // next tick with two points creates the line.
        if (passedLine != null) {
            passedLine.setPoints(points);
        } else if (points.size() >= 2) {
            PolylineOptions options = new PolylineOptions();
            options.setPoints(points);
            options.setColor(getColorCompat(R.color.colorPrimary));
            options.setWidth(DimensionKt.dpToPx(5));
            passedLine = getMapController().addPolyline(options);
        }
    }

    @Override
    public void clearPath() {
        for (IMarker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (pathLine != null) {
            pathLine.remove();
            pathLine = null;
        }
        if (passedLine != null) {
            passedLine.remove();
            passedLine = null;
        }
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
        mProgressSb.setProgress(0);
    }

    @Override
    public void refreshMarker(IMarker marker) {
        marker.hideInfoWindow();
        marker.showInfoWindow();
    }

    @Override
    public void setSpeedText(Float speed) {
        // Also used by bindPoint, with the point's speed cast to float.
        mSpeedTv.setText(getString(R.string.path_play_speed, speed));
    }

    @Override
    public void onPlayStopped() {
        mPlayBtn.setSelected(false);
    }

    @Override
    public void onPlayStarted() {
        mPlayBtn.setSelected(true);
    }

    @Override
    public void showEmptyTip() {
        showToast(R.string.tips_query_no_path);
    }

    @Override
    public void onRangeChanged(Date startDate, Date endDate, boolean hasEnoughPoint) {
        mStartTimeTv.setText(DateKt.format(startDate, "yyyy-MM-dd HH:mm"));
        mEndTimeTv.setText(DateKt.format(endDate, "yyyy-MM-dd HH:mm"));
        if (!hasEnoughPoint) {
            clearPath();
            showEmptyTip();
        }
    }

    @Override
    public void moveCamera(LatLng position, boolean animate, Float zoom) {
        // zoom may be null; both the flag and zoom pass straight to animateTo.
        getMapController().animateTo(position, animate, zoom);
    }

    @Override
    public void showRangeTooLongTip() {
        showToast(R.string.pick_exceed_range_time);
    }

    @Override
    public void showInvalidRangeTip() {
        showToast(R.string.pick_error_range_time);
    }

    @Override
    public void showRecentlyDate(Date selectedDay) {
        // Shows a banner naming the day; tapping it reaches onRecentlyViewClick.
        mRecentlyTv.setText(getString(R.string.notice_recently_path, DateKt.format(selectedDay, "yyyy-MM-dd")));
        mRecentlyInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFirstPoint(GpsVO gpsVO) {
        if (gpsVO == null || carMarker == null) {
            return;
        }
        // The passed line is dropped rather than emptied, so drawPassed rebuilds it once two
        // points exist.
        if (passedLine != null) {
            passedLine.remove();
            passedLine = null;
        }
        carMarker.setPosition(gpsVO.getLatLng());
        // Here the car turns by the negated heading, while showPointSegment applies its angle
        // unchanged.
        carMarker.setRotate(-gpsVO.getHeading());
        mProgressSb.setProgress(0);
        bindPoint(gpsVO);
    }

    @Override
    public void showMovingPoint(int progress, LatLng latLngPosition, GpsVO point, List<LatLng> endPoints, Float segmentDistance) {
        mProgressSb.setProgress(progress);
        showPointSegment(point, endPoints, segmentDistance);
        carMarker.setPosition(latLngPosition);
    }

    /**
     * segmentDistance is the presenter's computeAngle of the current segment, so it turns the car.
     */
    @Override
    public void showPointSegment(GpsVO point, List<LatLng> subPoints, Float segmentDistance) {
        carMarker.setPosition(point.getLatLng());
        // A null angle keeps the car's current rotation.
        if (segmentDistance != null) {
            carMarker.setRotate(segmentDistance);
        }
        drawPassed(subPoints);
        bindPoint(point);
    }

    public void bindPoint(GpsVO point) {
        mTimeTv.setText(DateKt.format(point.getGpsTime(), "yyyy-MM-dd HH:mm:ss"));
        setSpeedText((float) point.getSpeed());
        // drivingDistance is divided by 1000f before formatting; for example, 2500 becomes 2.5.
        mDistanceTv.setText(getString(R.string.path_play_distance, point.getDrivingDistance() / 1000f));
    }

    @Override
    public void showPointInfo(GpsVO point) {
        new StayPointDialog(this, point).show();
    }

    @Override
    public void showSpeedType(int speedIndex) {
        mSpeedBtn.setText(mSpeedTypes[speedIndex]);
    }
}
