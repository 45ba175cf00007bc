/*
 * Checks the map tab of the main screen on the Baidu map: which devices get markers, the card
 * pager a marker tap opens, follow mode, the order of camera callbacks, and the type, traffic and
 * search buttons. Before each test the server is reset, any stored login is cleared and the
 * current place is set beside the first car. Each test then logs in through open, which waits
 * until the tab has a map, a known own position and at least one marker. The tab and its map are
 * looked up through the fragment managers each time they are needed, not kept, and results that
 * arrive later are awaited with TestServer.waitUntil.
 */
package com.lanvitor.app.iov.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.lanvitor.android.iov.map.bmap.BMapFragment;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.module.device.ViewDeviceActivity;
import com.lanvitor.app.iov.module.MainActivity;
import com.lanvitor.app.iov.module.device.DeviceSearchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.device2.UserInfoHolder;
import app.map.bmap.BMapMarker;
import app.map.listener.CameraListener;
import app.map.util.CoordinateUtils;
import fleet.FleetServer;
import fleet.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LocationTabTest {

    private static FleetServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void setUp() {
        server.reset();
        UserInfoHolder.instance.clearUserInfo();
        // I stand next to 浙A12345 (device 1; its twin device 12 is on the same car)
        Screens.standBesideTheFirstCar();
    }

    private static LocationTabFragment tab(MainActivity main) {
        // The tab sits in the activity's own fragment manager, while the map fragment is one level
        // deeper, in the tab's child fragment manager.
        return Screens.fragment(main.getSupportFragmentManager(), LocationTabFragment.class);
    }

    private static BaiduMap map(LocationTabFragment tab) {
        // The BaiduMap is reached through the MapView that BMapFragment holds.
        return Screens.fragment(tab.getChildFragmentManager(), BMapFragment.class).mapView.getMap();
    }

    /** Logs in and waits until the tab knows where I am and has loaded the devices around me. */
    private static MainActivity open(String account, String password) {
        MainActivity main = Screens.open(Screens.login(account, password), MainActivity.class);
        // All three must hold before a test uses the tab: a ready map, an own position known to
        // the presenter, and at least one marker in markerMap.
        TestServer.waitUntil(() -> tab(main).isMapReady() && tab(main).presenter.getMyLocation() != null && !tab(main).markerMap.isEmpty());
        return main;
    }

    @Test
    public void devicesInViewAreMarkedAndATapOpensTheirCard() {
        MainActivity main = open("13800000001", "abc123");
        LocationTabFragment tab = tab(main);
        BaiduMap map = map(tab);
        Set<String> expected = new HashSet<>(Arrays.asList("860000000000001", "860000000000012"));
        // Only the two IMEIs near the current place may be marked; keySet().equals fails if any
        // other device also has a marker.
        TestServer.waitUntil(() -> tab.markerMap.keySet().equals(expected));
        // The tab opens at zoom 17 exactly, hence the zero tolerance.
        assertEquals(17f, map.getMapStatus().zoom, 0f);
        // the markers stand on the map, at the devices' places
        for (String imei : expected) {
            Marker onMap = ((BMapMarker) tab.markerMap.get(imei)).marker;
            assertTrue(map.getOverlays(Marker.class).contains(onMap));
            // Only the latitude is compared, against the devices' WGS-84 point converted to
            // GCJ-02, within 1e-9; both devices share this point because they are on the same car.
            assertEquals(CoordinateUtils.wgsToGcj02(new LatLng(30.2741, 120.1551)).getLat(), onMap.getPosition().latitude, 1e-9);
        }

        Marker marker = ((BMapMarker) tab.markerMap.get("860000000000001")).marker;
        // Calls the registered click listener directly with the marker, as a tap on it would.
        map.markerClickListener.onMarkerClick(marker);
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // The pager is shown with two cards, one for each device on the tapped car.
        TestServer.waitUntil(() -> pager.getVisibility() == View.VISIBLE && pager.getAdapter().getCount() == 2);
        // Advances the main-looper clock by 400 ms, so delayed work after the pager appears has
        // run before the current card is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // The card at the pager's current item is read from the adapter's fragment list.
        Fragment card = ((MyDeviceAdapter) pager.getAdapter()).fragments.get(pager.getCurrentItem());
        assertEquals("浙A12345", ((TextView) card.getView().findViewById(R.id.tv_plate_number)).getText().toString());
        assertTrue(((TextView) card.getView().findViewById(R.id.tv_status)).getText().toString().startsWith("行驶"));
        // The address arrives after the card is shown, so the test waits for it to contain the
        // city instead of reading it at once.
        TestServer.waitUntil(() -> ((TextView) card.getView().findViewById(R.id.tv_address)).getText().toString().contains("杭州市"));
        // The tap also leaves an info window open on the map.
        assertTrue(map.infoWindow != null);
        // the card's 详情 opens the details, which have no 详情 of their own
        card.getView().findViewById(R.id.btn_device_details).performClick();
        assertEquals(null, Screens.open(Screens.next(main), ViewDeviceActivity.class).findViewById(R.id.btn_device_details));

        // A tap on an empty part of the map closes the card pager.
        map.mapClickListener.onMapClick(new com.baidu.mapapi.model.LatLng(30.27, 120.16));
        assertEquals(View.GONE, pager.getVisibility());
    }

    @Test
    public void followModeWithoutFollowedDevicesSaysSo() {
        MainActivity main = open("13900000002", "pass888");
        tab(main).getView().findViewById(R.id.iv_map_follow).performClick();
        // This account follows no devices, so the follow button only toasts the no-data message.
        TestServer.waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followModeFitsTheFollowedDevices() {
        MainActivity main = open("13800000001", "abc123");
        LocationTabFragment tab = tab(main);
        BaiduMap map = map(tab);
        tab.getView().findViewById(R.id.iv_map_follow).performClick();
        // The test waits for both the selected button and the followed set: 860000000000004 joins
        // 860000000000001, and 860000000000012 is gone; zooming out below 17 is what fits the two
        // places, which lie apart.
        TestServer.waitUntil(() -> tab.getView().findViewById(R.id.iv_map_follow).isSelected()
                && tab.markerMap.keySet().equals(new HashSet<>(Arrays.asList("860000000000001", "860000000000004"))));
        // the camera fits 浙A12345 (西湖) and 浙A45678 (滨江)
        assertTrue(map.getMapStatus().zoom < 17f);
    }

    @Test
    public void aMoveIsReportedWhileMovingAndIdleWhenDoneAndFollowIsLeftBeforeMyPlaceIsKnown() {
        MainActivity main = open("13800000001", "abc123");
        LocationTabFragment tab = tab(main);
        List<String> calls = new ArrayList<>();
        // The listener records the order in which the three callbacks come for a single camera
        // move.
        tab.getMapController().setOnCameraChangeListener(new CameraListener() {
            public void onCameraMove(LatLng lat, float zoom) { calls.add("move"); }
            public void onCameraChange(LatLng lat, float zoom) { calls.add("change"); }
            public void onCameraIdle(LatLng lat, float zoom) { calls.add("idle"); }
        });
        tab.moveCamera(new LatLng(30.25, 120.17), false, 15f);
        // One call to moveCamera delivers change first, then move, then idle, each exactly once.
        assertEquals(Arrays.asList("change", "move", "idle"), calls);

        View follow = tab.getView().findViewById(R.id.iv_map_follow);
        follow.performClick();
        TestServer.waitUntil(follow::isSelected);
        ((LocationTabPresenterImpl) tab.presenter).myLocation = null;
        // The presenter's own position is now null, so this press meets a follow with no known
        // place, and the button ends unselected.
        follow.performClick();
        TestServer.waitUntil(() -> !follow.isSelected());
    }

    @Test
    public void mapControlsSwitchTheMap() {
        MainActivity main = open("13800000001", "abc123");
        LocationTabFragment tab = tab(main);
        BaiduMap map = map(tab);
        tab.getView().findViewById(R.id.iv_map_type).performClick();
        // One press of the type button switches the map to satellite.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        tab.getView().findViewById(R.id.iv_map_road).performClick();
        // The road button turns traffic on and marks itself selected.
        assertTrue(map.isTrafficEnabled());
        assertTrue(tab.getView().findViewById(R.id.iv_map_road).isSelected());
        tab.getView().findViewById(R.id.btn_search).performClick();
        // Search opens the device search screen and does not search on the map itself.
        assertEquals(DeviceSearchActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }
}
