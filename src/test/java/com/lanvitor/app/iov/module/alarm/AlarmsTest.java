/*
 * Exercises the alarm tab and the screens it leads to against a local fleet test server. Before
 * each test, setup resets the server, clears the held user and logs in, then waits until the tab
 * has loaded the count row for type 1. The helpers find a type's count row, lay out a list so its
 * rows exist as views, and tap a type row to reach its alarm list.
 */
package com.lanvitor.app.iov.module.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;
import com.lanvitor.app.iov.model.vo.AlarmVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.MainActivity;
import com.lanvitor.app.iov.module.device.ViewDeviceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.device2.UserInfoHolder;
import fleet.FleetServer;
import fleet.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    private static FleetServer server;
    private AlarmTabFragment tab;

    @BeforeClass
    public static void startServer() {
        // Static, so one server serves the whole class; logIn resets its data before every test.
        server = TestServer.start();
    }

    @Before
    public void logIn() {
        server.reset();
        // Clearing the held user makes each login start signed out instead of reusing a session
        // from an earlier test.
        UserInfoHolder.instance.clearUserInfo();
        MainActivity main = Screens.open(Screens.login("13800000001", "abc123"), MainActivity.class);
        tab = Screens.fragment(main.getSupportFragmentManager(), AlarmTabFragment.class);
        // The wait keeps the tests from reading the tab's items before the type 1 count has
        // arrived.
        TestServer.waitUntil(() -> count(1) != null);
    }

    private AlarmMsgCountVO count(long typeId) {
        // The probe object is built from the type id, so a row is found only if AlarmMsgCountVO
        // equality matches on that id; an absent type gives null.
        int index = tab.items.indexOf(new AlarmMsgCountVO(typeId));
        return index == -1 ? null : (AlarmMsgCountVO) tab.items.get(index);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list's row as it shows on a phone-sized screen. */
    private static View row(RecyclerView list, int position) {
        // A measure spec of 0 is unspecified, and the fixed 1080 by 1920 layout then gives the
        // list a size, so rows are bound and findViewHolderForAdapterPosition returns a holder for
        // on-screen positions instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the tab's row of an alarm type and opens the list it starts. */
    private AlarmListActivity openType(long typeId) {
        row(tab.mAlarmRv, tab.items.indexOf(count(typeId))).performClick();
        // The row click starts the list activity; that started intent is then opened as
        // AlarmListActivity.
        return Screens.open(Screens.next(tab.getActivity()), AlarmListActivity.class);
    }

    @Test
    public void theTabCountsAlarmsPerType() {
        assertEquals(3, count(1).getMsgTotal());
        assertEquals(2, count(1).getMsgUnreadTotal());
        assertEquals(2, count(9).getMsgTotal());
        assertEquals(1, count(9).getMsgUnreadTotal());
        assertTrue(!tab.mSwipeRefreshLayout.isRefreshing());
    }

    @Test
    public void aTypeListsItsAlarmsAndDeletingOneLowersTheCounts() {
        AlarmListActivity list = openType(1);
        TestServer.waitUntil(() -> list.loadMoreController.getDataList().size() == 4);
        AlarmVO newest = (AlarmVO) list.loadMoreController.getDataList().get(0);
        assertEquals(5006, newest.getId());
        // Read status 1 is the value the read test sees change to 2 on opening, so this newest
        // alarm counts as unread and deleting it lowers both the total and the unread count below.
        assertEquals(1, newest.getReadStatus());

        row(list.findViewById(R.id.rv_alarm), 0).performLongClick();
        // Idling the main looper lets the long press's confirmation dialog show before its
        // positive button is looked up.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TestServer.waitUntil(() -> list.loadMoreController.getDataList().size() == 3);
        assertEquals(2, count(1).getMsgTotal());
        assertEquals(1, count(1).getMsgUnreadTotal());
        // Checks the server too: the deleted id 5006 no longer appears anywhere in its alarm dump.
        assertTrue(server.alarms().toString().indexOf("5006") < 0);
    }

    @Test
    public void openingAnUnreadAlarmMarksItRead() {
        AlarmListActivity list = openType(3);
        TestServer.waitUntil(() -> list.loadMoreController.getDataList().size() == 2);
        row(list.findViewById(R.id.rv_alarm), 0).performClick();
        AlarmDetailsActivity details = Screens.open(Screens.next(list), AlarmDetailsActivity.class);
        // Opening the details is what sets read status 2; afterwards type 3 shows no unread alarm
        // while its total stays 1.
        TestServer.waitUntil(() -> details.alarm.getReadStatus() == 2);
        assertEquals(0, count(3).getMsgUnreadTotal());
        assertEquals(1, count(3).getMsgTotal());
        // a fence alarm shows its fence
        assertTrue(details.items.stream().anyMatch(item -> ((com.lanvitor.app.iov.model.bo.DeviceDetailsItem) item).getValue().endsWith("半径 500 米")));
    }

    @Test
    public void aDeviceHistoryHasATabPerDeviceOfTheCar() {
        DeviceVO device = new DeviceVO("860000000000001");
        device.setVin("LSVAU2180N2100001");
        device.setPlateNumber("浙A12345");
        ViewDeviceActivity details = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ViewDeviceActivity.class)
                .putExtra(ViewDeviceActivity.EXTRA_DEVICE, device), ViewDeviceActivity.class);
        details.findViewById(R.id.btn_device_alarm).performClick();
        HistoryAlarmActivity history = Screens.open(Screens.next(details), HistoryAlarmActivity.class);
        // Both tabs must exist and the first must hold its three items before the rows are read,
        // since they load after the screen opens.
        TestServer.waitUntil(() -> history.tabs.size() == 2 && history.tabs.get(0).items.size() == 3);
        assertEquals("860000000000001", history.devices.get(0).getImei());
        assertEquals("已为您显示最近的告警信息", history.tabs.get(0).items.get(0));
        assertEquals("暂无告警", history.tabs.get(1).items.get(0));
    }
}
