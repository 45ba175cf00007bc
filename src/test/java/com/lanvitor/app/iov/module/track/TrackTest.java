/*
 * Covers the screens reached from a device's details: the track screen with its recommended
 * points, navigation and location correction, the latest points, frequent parking points, path
 * replay and its date-range rules, wireless points, and trace correction on the AMap map. Each
 * test starts from a reset server, a cleared login, the current place beside the first car, and a
 * fresh login. The track screen is built through a Robolectric controller kept in trackScreen so
 * that closeTrack can destroy it afterwards. Other screens are mostly opened with the intent a
 * previous screen started, taken from Screens.next. Map state is read from the overlays on the
 * map, dialogs from ShadowDialog's latest dialog, and late results are awaited with
 * TestServer.waitUntil.
 */
package com.lanvitor.app.iov.module.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.lanvitor.android.iov.map.bmap.BMapFragment;

import com.google.gson.JsonObject;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.widget.IovSearchBar;
import com.lanvitor.android.iov.widget.dialog.BottomListMenuDialog;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.model.vo.DeviceStatus;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.device.ViewDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device2.UserInfoHolder;
import app.ui.picker.option.DatePickerDialog;
import app.util.DateKt;
import com.amap.api.maps.AMap;
import com.lanvitor.android.iov.map.amap.AMapFragment;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import app.map.util.CoordinateUtils;
import fleet.FleetServer;
import fleet.TestServer;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    private static FleetServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void setUp() {
        server.reset();
        UserInfoHolder.instance.clearUserInfo();
        // Puts the current place beside 浙A12345, which the checks on the own position rely on.
        Screens.standBesideTheFirstCar();
        // Logs in before every test, so each screen opens for the same account.
        Screens.login("13800000001", "abc123");
    }

    /** Opens the device's details and its track entrance, and waits until the car and its address show. */
    private ActivityController<TrackActivity> trackScreen;

    /** Leaves the track screen, which stops its position polling (idle first: a debounced click re-enables clicks in a post). */
    @After
    public void closeTrack() {
        shadowOf(Looper.getMainLooper()).idle();
        // Only tests that went through openTrack set trackScreen; in the others it stays null,
        // since each test runs on a new instance.
        if (trackScreen != null) {
            // Steps through pause, stop and destroy in lifecycle order.
            trackScreen.pause().stop().destroy();
        }
    }

    private TrackActivity openTrack(String imei) {
        ViewDeviceActivity details = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ViewDeviceActivity.class)
                .putExtra(ViewDeviceActivity.EXTRA_DEVICE, new DeviceVO(imei)), ViewDeviceActivity.class);
        // The track button on the details screen starts the track screen.
        details.findViewById(R.id.btn_device_track).performClick();
        // The started intent is built with setup, which carries the activity through create, start
        // and resume; the controller is kept for closeTrack.
        trackScreen = Robolectric.buildActivity(TrackActivity.class, Screens.next(details)).setup();
        TrackActivity track = trackScreen.get();
        // The screen counts as ready when the car marker exists and the car's address has come
        // back with the city in it.
        TestServer.waitUntil(() -> track.carMarker != null
                && ((TextView) track.findViewById(R.id.tv_car_location)).getText().toString().contains("杭州市"));
        return track;
    }

    private static BaiduMap map(FragmentActivity screen) {
        // Reads the BaiduMap from the MapView held by the BMapFragment in the screen's own
        // fragment manager.
        return Screens.fragment(screen.getSupportFragmentManager(), BMapFragment.class).mapView.getMap();
    }

    private static void clickMenuItem(int position) {
        BottomListMenuDialog menu = (BottomListMenuDialog) ShadowDialog.getLatestDialog();
        // Calls the item's listener directly with the menu, as a tap on the row would; position 0
        // is the first row.
        menu.menuItems.get(position).getOnItemClickListener().onItemClick(menu);
    }

    @Test
    public void theTrackScreenShowsTheCarAndItsRecommendedPoints() {
        TrackActivity track = openTrack("860000000000001");
        assertEquals("浙A12345", ((TextView) track.findViewById(R.id.tv_plate_number)).getText().toString());
        // This car's distance text contains 0.0.
        assertTrue(((TextView) track.findViewById(R.id.tv_track_distance)).getText().toString().contains("0.0"));

        track.findViewById(R.id.tv_right).performClick();
        // The right button loads the recommended points, and two come back for this car.
        TestServer.waitUntil(() -> track.recommendPointAdapter.getData().size() == 2);
        // The first one is the last located point.
        assertEquals("最后定位点", track.recommendPointAdapter.getData().get(0).getPointTypeName());
        // The second is selected through the presenter, not the list; its panel shows with the
        // "recent stay point" title, and the recommend marker carries the same name.
        track.presenter.selectRecommendPoint(track.recommendPointAdapter.getData().get(1));
        assertEquals(View.VISIBLE, track.mRpView.getVisibility());
        assertEquals("最近停留点", track.mRpTitleTv.getText().toString());
        assertEquals("最近停留点", track.recommendMarker.getData());

        // Idles first, so work from the earlier steps has run before the clear button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        track.findViewById(R.id.rp_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing asks for confirmation, and only the positive button hides the panel.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(View.GONE, track.mRpView.getVisibility());

        // navigation hands the car's place to the chosen map app
        shadowOf(Looper.getMainLooper()).idle();
        track.findViewById(R.id.tv_car_location).performClick();
        assertEquals("选择地图导航", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        clickMenuItem(0);
        // The first row of the navigation menu starts a route URI for the AMap app.
        String uri = shadowOf(track).getNextStartedActivity().getDataString();
        // The destination latitude begins 30.27, the car's place; uri is given as the message so a
        // failure shows it.
        assertTrue(uri, uri.startsWith("androidamap://route?sourceApplication=sampleapp&dlat=30.27"));
    }

    /**
     * The qualifiers fix a 360 by 640 dp screen at xxhdpi, that is 1080 by 1920 pixels, so the
     * in-view check below works on a known size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theTrackScreenOpensOnTheCarAndMeAndAWirelessCarHasNoCorrection() {
        // the wireless 浙A34567, 2 km from me
        TrackActivity track = openTrack("860000000000003");
        // The MapView itself is needed for its size, as well as for its map.
        MapView view = Screens.fragment(track.getSupportFragmentManager(), BMapFragment.class).mapView;
        // Points must lie above the bottom sheet: with a 1920-pixel map and a 600-pixel sheet, y
        // may run from 0 to 1320.
        int aboveTheSheet = view.getHeight() - track.mBottomSheetLayoutView.getHeight();
        // Both the own position and the car, 2 km apart, must fit in that area.
        for (LatLng place : new LatLng[]{track.presenter.getMyLocation().getLatLng(), track.carMarker.getPosition()}) {
            // Positions are converted with CoordinateUtils.toBaidu before the Baidu projection
            // turns them into screen pixels.
            Point at = view.getMap().getProjection().toScreenLocation(CoordinateUtils.toBaidu(place));
            assertTrue(at + " is not in view", at.x >= 0 && at.x <= view.getWidth() && at.y >= 0 && at.y <= aboveTheSheet);
        }

        track.findViewById(R.id.btn_feedback).performClick();
        // The first feedback row is location correction, which a wireless device refuses with a
        // toast.
        clickMenuItem(0);
        assertEquals("无线设备不支持位置校准", ShadowToast.getTextOfLatestToast());
        // no screen opens (the location permission request may be there)
        for (Intent started = shadowOf(track).getNextStartedActivity(); started != null; started = shadowOf(track).getNextStartedActivity()) {
            // Each call pops one started intent until null comes back, so every intent started is
            // checked for a component.
            assertEquals(null, started.getComponent());
        }
    }

    @Test
    public void latestPointsAreNumberedOnTheMapAndSteppedThrough() {
        ViewDeviceActivity details = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ViewDeviceActivity.class)
                .putExtra(ViewDeviceActivity.EXTRA_DEVICE, new DeviceVO("860000000000004")), ViewDeviceActivity.class);
        // The latest-points button on the details screen starts LatestPointsActivity.
        details.findViewById(R.id.btn_device_latest_points).performClick();
        LatestPointsActivity latest = Screens.open(Screens.next(details), LatestPointsActivity.class);
        BaiduMap map = map(latest);
        // Four numbered markers, joined by a single polyline.
        TestServer.waitUntil(() -> map.getOverlays(Marker.class).size() == 4);
        assertEquals(1, map.getOverlays(Polyline.class).size());

        // The marker at overlay index 0 is taken as the first point.
        map.markerClickListener.onMarkerClick(map.getOverlays(Marker.class).get(0));
        TextView title = latest.findViewById(R.id.tv_point_title);
        // The title ends with "point 1".
        assertTrue(title.getText().toString().endsWith("第1个点"));
        TestServer.waitUntil(() -> ((TextView) latest.findViewById(R.id.tv_point_address)).getText().toString().contains("杭州市"));
        latest.findViewById(R.id.btn_up).performClick();
        // Up at the first point stays there and toasts that it is already the first.
        assertEquals("已经是第一个点", ShadowToast.getTextOfLatestToast());
        latest.findViewById(R.id.btn_down).performClick();
        // Down moves on to point 2.
        assertTrue(title.getText().toString().endsWith("第2个点"));
    }

    /** How much of a panel shows within its parent once it has slid. */
    private static int shownHeight(View panel) {
        // Advances 300 ms, so the slide has finished before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The top includes translationY, the panel's slide offset.
        float top = panel.getTop() + panel.getTranslationY();
        // Worked case: parent 1000 px, panel 200 px at top 800. With a translation of 200 the top
        // is 1000, and min(1200, 1000) - 1000 gives 0; with no translation, min(1000, 1000) - 800
        // gives 200, the full height. The outer max keeps a panel wholly outside at 0.
        return (int) Math.max(0, Math.min(top + panel.getHeight(), ((View) panel.getParent()).getHeight()) - Math.max(top, 0));
    }

    @Test
    public void frequentPointsOfTheLastThreeMonthsShowWithTheirDetails() {
        // the device as the card hands it on: 浙A12345 parked
        DeviceVO car = new DeviceVO("860000000000001");
        // The device is filled in as a card would hand it on: plate, parked status and position.
        car.setPlateNumber("浙A12345");
        car.setStatus(DeviceStatus.STOP);
        // The position is given in GCJ-02, converted from the car's WGS-84 point.
        car.setLatLng(CoordinateUtils.wgsToGcj02(new LatLng(30.2741, 120.1551)));
        ViewDeviceActivity details = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ViewDeviceActivity.class)
                .putExtra(ViewDeviceActivity.EXTRA_DEVICE, car), ViewDeviceActivity.class);
        // The stay-point button starts FrequentPointActivity for this device.
        details.findViewById(R.id.btn_device_stay_point).performClick();
        FrequentPointActivity frequent = Screens.open(Screens.next(details), FrequentPointActivity.class);
        BaiduMap map = map(frequent);
        // The test waits until more than two markers are on the map.
        TestServer.waitUntil(() -> map.getOverlays(Marker.class).size() > 2);
        // The details panel starts fully hidden.
        assertEquals(0, shownHeight(frequent.findViewById(R.id.view_point_desc)));
        // The range's start time is filled in when the screen opens.
        assertTrue(((TextView) frequent.findViewById(R.id.tv_start_time)).getText().length() > 0);
        Marker point = null;
        for (Marker marker : map.getOverlays(Marker.class)) {
            // Point markers are picked out by a bottom anchor of 1; the loop keeps the last such
            // marker.
            if (marker.anchorY == 1f) {
                point = marker;
            }
        }
        map.markerClickListener.onMarkerClick(point);
        // The panel shows the total stay count, which begins "stayed in total".
        assertTrue(((TextView) frequent.findViewById(R.id.tv_point_total_times)).getText().toString().startsWith("共停留"));
        // One circle is drawn around the chosen point.
        assertEquals(1, map.getOverlays(Circle.class).size());
        TestServer.waitUntil(() -> ((TextView) frequent.findViewById(R.id.tv_point_address)).getText().toString().contains("杭州市"));
        View panel = frequent.findViewById(R.id.view_point_desc);
        // After the tap, the panel is fully shown.
        assertEquals(panel.getHeight(), shownHeight(panel));
        frequent.findViewById(R.id.btn_close).performClick();
        // Close slides it fully out again.
        assertEquals(0, shownHeight(panel));

        // an unused device has no parking points to show
        car.setStatus(DeviceStatus.UNUSED);
        // start is called from the same details screen with the device, now marked unused.
        FrequentPointActivity.start(details, car);
        // start refuses with the "device not enabled" toast.
        assertEquals("设备未启用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLocationCorrectionTakesAPlaceFromThePoiSearchAndIsSubmitted() {
        TrackActivity track = openTrack("860000000000001");
        track.findViewById(R.id.btn_feedback).performClick();
        // The first feedback row opens the location correction screen.
        clickMenuItem(0);
        LocationCorrectActivity correct = Screens.open(Screens.next(track), LocationCorrectActivity.class);
        // Once the location has loaded, the place label reads "current location".
        TestServer.waitUntil(() -> correct.location != null);
        assertEquals("当前位置", ((TextView) correct.findViewById(R.id.tv_location)).getText().toString());

        // goToChangeLocation, called with a null view, starts the POI search for a result; its
        // intent is kept so the answer can be matched to it.
        correct.goToChangeLocation(null);
        Intent pick = shadowOf(correct).getNextStartedActivityForResult().intent;
        PoiSearchActivity search = Screens.open(pick, PoiSearchActivity.class);
        IovSearchBar bar = search.findViewById(R.id.search_bar);
        // Typing into the search bar is what starts the search.
        bar.getSearchEt().setText("东站");
        TestServer.waitUntil(() -> {
            // Each check advances 600 ms of main-looper time so work delayed after typing gets to
            // run; the wait ends when exactly one POI has come back.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            return search.pois.size() == 1;
        });
        RecyclerView list = search.findViewById(R.id.rv_poi);
        // measure(0, 0) passes UNSPECIFIED specs, and laying out to 1080 by 1920 makes the
        // RecyclerView add its item views, without which getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the row picks the POI and finishes the search.
        list.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // The search's result intent goes back to the correction screen as an OK result for the
        // kept request.
        shadowOf(correct).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The chosen POI's address now shows.
        assertEquals("杭州市上城区天城路 1 号", ((TextView) correct.findViewById(R.id.tv_location)).getText().toString());

        // showTimePicker with a null view opens the date picker, and confirming accepts the time
        // it offers.
        correct.showTimePicker(null);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.fcprompt_date_picker_tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Another second of looper time lets delayed dismissal run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(!picker.isShowing());

        EditText remark = correct.findViewById(R.id.et_remark);
        remark.setText("停在东站地下车库");
        // Worked count: the remark has eight characters against a limit of 200, hence 8/200.
        assertEquals("8/200", ((TextView) correct.findViewById(R.id.tv_text_count)).getText().toString());
        // submit with a null view sends the feedback.
        correct.submit(null);
        TestServer.waitUntil(correct::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The first feedback the server recorded.
        JsonObject sent = server.locationFeedbacks.get(0);
        assertEquals("860000000000001", sent.get("fbImei").getAsString());
        assertEquals("停在东站地下车库", sent.get("fbContent").getAsString());
        // The real location sent begins 30.29, the chosen POI's latitude, not the car's 30.27.
        assertTrue(sent.get("fbRealLocation").getAsString().startsWith("30.29"));
    }

    private static ViewDeviceActivity details(DeviceVO device) {
        // Opens the details screen for a device prepared by the caller.
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), ViewDeviceActivity.class)
                .putExtra(ViewDeviceActivity.EXTRA_DEVICE, device), ViewDeviceActivity.class);
    }

    @Test
    public void aPathOffersItsRecentDayWhenTodayIsEmptyAndPlaysItsRoute() {
        // 浙A23456 last drove two days ago, from 10:00 to 10:23
        DeviceVO car = new DeviceVO("860000000000002");
        // Plate and driving status are set as the details screen would receive them.
        car.setPlateNumber("浙A23456");
        car.setStatus(DeviceStatus.DRIVING);
        ViewDeviceActivity details = details(car);
        // The path button starts PathActivity.
        details.findViewById(R.id.btn_device_path).performClick();
        PathActivity path = Screens.open(Screens.next(details), PathActivity.class);
        // Today has no track, so the screen toasts that the period has none and shows the
        // recent-day view.
        TestServer.waitUntil(() -> path.mRecentlyInfoView.getVisibility() == View.VISIBLE);
        assertEquals("该时段没有轨迹", ShadowToast.getTextOfLatestToast());
        Calendar recent = Calendar.getInstance();
        // Two days back from now, formatted as yyyy-MM-dd, is the date the recent-day line must
        // end with.
        recent.add(Calendar.DAY_OF_YEAR, -2);
        assertTrue(path.mRecentlyTv.getText().toString().endsWith(DateKt.format(recent.getTime(), "yyyy-MM-dd")));

        // Jumping to that day loads its track onto the map.
        path.findViewById(R.id.tv_jump_recently).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BaiduMap map = map(path);
        // start, end, one stay point (a gap of over ten minutes) and the car
        TestServer.waitUntil(() -> map.getOverlays(Marker.class).size() == 4);
        assertEquals(1, map.getOverlays(Polyline.class).size());
        // The recent-day view hides once the track is shown.
        assertEquals(View.GONE, path.mRecentlyInfoView.getVisibility());

        // Index 2 is the stay point, in the order start, end, stay point, car.
        map.markerClickListener.onMarkerClick(map.getOverlays(Marker.class).get(2));
        shadowOf(Looper.getMainLooper()).idle();
        // Its dialog title is "stay point 1".
        assertEquals("停留点 1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mTitleTv)).getText().toString());
        // Dismissed, so the later checks do not run against it.
        ShadowDialog.getLatestDialog().dismiss();

        // the speed cycles over the three labels
        assertEquals("中速", path.mSpeedBtn.getText().toString());
        // Two presses, starting from the medium label, end on the fast label.
        path.mSpeedBtn.performClick();
        path.mSpeedBtn.performClick();
        assertEquals("快速", path.mSpeedBtn.getText().toString());

        // Index 3 is the car marker, which moves during replay.
        Marker carMarker = map.getOverlays(Marker.class).get(3);
        double startLat = carMarker.getPosition().latitude;
        // Play marks the button selected.
        path.mPlayBtn.performClick();
        assertTrue(path.mPlayBtn.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 200 ms the car has moved north and the seek bar has moved.
        assertTrue(carMarker.getPosition().latitude > startLat);
        assertTrue(path.mProgressSb.getProgress() > 0);
        // Thirty seconds of looper time takes the replay of the 23-minute route to 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(100, path.mProgressSb.getProgress());
        // At the end play is deselected, and a second polyline is on the map.
        assertFalse(path.mPlayBtn.isSelected());
        assertEquals(2, map.getOverlays(Polyline.class).size());
        // a shorter route given to the finished helper starts at its own first point
        PathPresenterImpl presenter = (PathPresenterImpl) path.presenter;
        // subList is a view of latLngs, so it is copied into a new ArrayList before going to the
        // helper; with these two points the helper reports 50.
        presenter.movingHelper.setPoints(new java.util.ArrayList<>(presenter.latLngs.subList(0, 2)));
        assertEquals(50, presenter.movingHelper.getProgress());

        // the shown range goes on to its trace correction
        path.findViewById(R.id.tv_right).performClick();
        // The right button starts trace correction for the range being shown.
        Intent correct = Screens.next(path);
        // The IMEI and the start date are passed as extras under these keys.
        assertEquals("860000000000002", correct.getStringExtra("com.lanvitor.app.iov.extra_imei"));
        assertEquals(path.presenter.getStartDate(), correct.getSerializableExtra("com.lanvitor.app.iov.start_time"));
    }

    /** Picks a range on the path screen's date bar: the start as offered, then the end moved on by some years. */
    private static void pickRange(PathActivity path, int yearsLater) {
        // The date bar opens the start picker; confirming keeps the offered start and brings up
        // the end picker.
        path.findViewById(R.id.bar_date_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.fcprompt_date_picker_tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // the year wheel dragged up by rows of 36dp
        float drag = yearsLater * 36 * path.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // Down, move up by drag, and up, all with the same timestamp, form a single drag on the
        // year wheel.
        end.yearPicker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        end.yearPicker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100 - drag, 0));
        end.yearPicker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100 - drag, 0));
        // Confirming the end submits the range, and one second of looper time lets its check and
        // toast run.
        end.findViewById(R.id.fcprompt_date_picker_tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aPathRangeMustRunForwardAndAtMostEightDays() {
        // 浙B11111 has no track
        DeviceVO car = new DeviceVO("860000000000007");
        // Driving status; with no track, the screen still loads a start date.
        car.setStatus(DeviceStatus.DRIVING);
        PathActivity path = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PathActivity.class)
                .putExtra(PathActivity.EXTRA_DEVICE, car), PathActivity.class);
        // Waits until the presenter has a start date before picking a range.
        TestServer.waitUntil(() -> path.presenter.getStartDate() != null);
        pickRange(path, 0);
        // With the end year unchanged, the range is refused for not running forward.
        assertEquals("开始时间需早于结束时间", ShadowToast.getTextOfLatestToast());
        pickRange(path, 1);
        // An end one year later passes the order check but breaks the eight-day limit.
        assertEquals("时间跨度不能超过8天", ShadowToast.getTextOfLatestToast());

        // the day before, and playing an empty range says so
        Calendar yesterday = DateKt.startOfToday();
        // Midnight yesterday, startOfToday moved back one day, is the start the previous-day
        // button must set.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        path.findViewById(R.id.rb_prev_day).performClick();
        TestServer.waitUntil(() -> path.presenter.getStartDate().equals(yesterday.getTime()));
        // Clearing the toasts means the next toast read can only come from the play press.
        ShadowToast.reset();
        path.mPlayBtn.performClick();
        // Playing an empty range gives the "no track for this period" toast.
        assertEquals("该时段没有轨迹", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wirelessPointsOfTheRecentDayAreNumberedWithTheirDetails() {
        DeviceVO tag = new DeviceVO("860000000000006");
        // Marked as wireless, the path button opens the wireless points screen.
        tag.setWireless(true);
        ViewDeviceActivity details = details(tag);
        details.findViewById(R.id.btn_device_path).performClick();
        WirelessPointsActivity points = Screens.open(Screens.next(details), WirelessPointsActivity.class);
        // There are no points today, so the recent-day strip shows.
        TestServer.waitUntil(() -> points.findViewById(R.id.ll_recently).getVisibility() == View.VISIBLE);
        points.findViewById(R.id.tv_jump_recently).performClick();
        BaiduMap map = map(points);
        // Three markers load, and then the strip hides.
        TestServer.waitUntil(() -> map.getOverlays(Marker.class).size() == 3);
        assertEquals(View.GONE, points.findViewById(R.id.ll_recently).getVisibility());

        map.markerClickListener.onMarkerClick(map.getOverlays(Marker.class).get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // The first marker's dialog is titled "wireless point 1"; its address arrives later.
        assertEquals("无线点 1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mTitleTv)).getText().toString());
        TestServer.waitUntil(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mLocationTv)).getText().toString().contains("杭州市"));
    }

    @Test
    public void aTraceIsCorrectedOntoTheMapOrSaysItCannotBe() {
        Calendar start = Calendar.getInstance();
        // The range runs from three days ago to now.
        start.add(Calendar.DAY_OF_YEAR, -3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorrectTraceActivity.class)
                .putExtra("com.lanvitor.app.iov.extra_imei", "860000000000002")
                .putExtra("com.lanvitor.app.iov.start_time", start.getTime())
                .putExtra("com.lanvitor.app.iov.end_time", new Date());
        CorrectTraceActivity trace = Screens.open(intent, CorrectTraceActivity.class);
        // This screen uses the AMap map, read through AMapFragment.
        AMap map = Screens.fragment(trace.getSupportFragmentManager(), AMapFragment.class).getMap();
        TestServer.waitUntil(() -> map.getOverlays(com.amap.api.maps.model.Polyline.class).size() == 1);
        // The corrected polyline has five points, and two markers are on the map.
        assertEquals(5, map.getOverlays(com.amap.api.maps.model.Polyline.class).get(0).getPoints().size());
        assertEquals(2, map.getOverlays(com.amap.api.maps.model.Marker.class).size());

        // The same intent is reused with a one-day range ending at the old start: 86400_000 ms is
        // 24 hours, so the new start is four days back.
        intent.putExtra("com.lanvitor.app.iov.end_time", start.getTime())
                .putExtra("com.lanvitor.app.iov.start_time", new Date(start.getTimeInMillis() - 86400_000L));
        Screens.open(intent, CorrectTraceActivity.class);
        // For that range the screen toasts that correction failed.
        TestServer.waitUntil(() -> "纠偏失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
