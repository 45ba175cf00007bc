/*
 * Checks device search by keyword, with and without a department, and the device details screen.
 * The type helper sets the search field and then advances the main looper by the screen's own
 * search delay so the search runs; results come back as a mixed item list that is counted by
 * class. Tapping a result stores a search record, which the next visit lists and which can be
 * deleted.
 */
package com.lanvitor.app.iov.module.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.database.room.entity.DeviceSearchRecord;
import com.lanvitor.app.iov.model.bo.DeviceDetailsItem;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.SearchStatusItemVO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.device2.UserInfoHolder;
import fleet.FleetServer;
import fleet.TestServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceSearchTest {

    private static FleetServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void logIn() {
        server.reset();
        UserInfoHolder.instance.clearUserInfo();
        Screens.login("13800000001", "abc123");
    }

    private static DeviceSearchActivity open(String departmentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceSearchActivity.class)
                .putExtra(DeviceSearchActivity.EXTRA_DEPARTMENT_ID, departmentId);
        return Screens.open(intent, DeviceSearchActivity.class);
    }

    private static void type(DeviceSearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        // Advancing by SEARCH_DELAY_MILLIS runs the work the screen posts after a text change,
        // which starts the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DeviceSearchActivity.SEARCH_DELAY_MILLIS));
    }

    private static long count(DeviceSearchActivity search, Class<?> type) {
        // Counts items of one class, since items can hold devices, status entries and search
        // records.
        return search.items.stream().filter(type::isInstance).count();
    }

    @Test
    public void searchListsMatchesAndKeepsTheHistory() {
        // A null department id searches every department: the same keyword finds 4 devices here
        // and 2 in department 6.
        DeviceSearchActivity search = open(null);
        type(search, "浙B");
        TestServer.waitUntil(() -> count(search, DeviceVO.class) == 4);

        type(search, "沪Z");
        // A keyword with no match leaves exactly one status item of type NO_RESULT instead of an
        // empty list.
        TestServer.waitUntil(() -> search.items.size() == 1 && search.items.get(0) instanceof SearchStatusItemVO
                && ((SearchStatusItemVO) search.items.get(0)).getType() == SearchStatusItemVO.Type.NO_RESULT);

        // A bare digit string also finds exactly one device, identified by its plate below.
        type(search, "2100004");
        TestServer.waitUntil(() -> count(search, DeviceVO.class) == 1);
        RecyclerView list = search.findViewById(R.id.rv_search);
        list.measure(0, 0);
        // The phone-sized layout gives the list child views, so row 0 can be read and clicked.
        list.layout(0, 0, 1080, 1920);
        assertEquals("浙A45678", ((TextView) list.getChildAt(0).findViewById(R.id.tv_plate_number)).getText().toString());
        list.getChildAt(0).performClick();
        Intent details = Screens.next(search);
        // The click passes the tapped DeviceVO to the details screen under EXTRA_DEVICE.
        assertEquals("860000000000004", ((DeviceVO) details.getParcelableExtra(ViewDeviceActivity.EXTRA_DEVICE)).getImei());

        // the next visit shows the record; it can be deleted
        DeviceSearchActivity again = open(null);
        // The record shows on a fresh screen only after it has been stored and read back, so it is
        // awaited.
        TestServer.waitUntil(() -> count(again, DeviceSearchRecord.class) == 1);
        DeviceSearchRecord record = (DeviceSearchRecord) again.items.get(0);
        assertEquals("浙A45678", record.getPlateNumber());
        // Deleting the only record leaves the list empty.
        again.deleteRecord(record);
        TestServer.waitUntil(() -> again.items.isEmpty());
    }

    @Test
    public void searchWithinADepartment() {
        DeviceSearchActivity search = open("6");
        type(search, "浙B");
        TestServer.waitUntil(() -> count(search, DeviceVO.class) == 2);
    }

    @Test
    public void detailsShowTheDeviceAndItsCar() {
        DeviceVO device = new DeviceVO("860000000000007");
        device.setPlateNumber("浙B11111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewDeviceActivity.class)
                .putExtra(ViewDeviceActivity.EXTRA_DEVICE, device);
        ViewDeviceActivity view = Screens.open(intent, ViewDeviceActivity.class);
        // The passed device carries only the IMEI and plate, so the rows checked below are awaited
        // until more than two are present.
        TestServer.waitUntil(() -> view.items.size() > 2);
        assertEquals("1440012345007", value(view, "SIM 卡号"));
        assertEquals("北仑车组", value(view, "所属部门"));
        assertEquals("冯涛", value(view, "车主"));
        assertEquals("暂无备注", value(view, "备注"));
    }

    /**
     * Finds a details row by its label and fails naming the label if none matches, so a missing
     * row is not mistaken for an empty value.
     */
    private static String value(ViewDeviceActivity view, String name) {
        for (Object item : view.items) {
            if (item instanceof DeviceDetailsItem && ((DeviceDetailsItem) item).getName().equals(name)) {
                return ((DeviceDetailsItem) item).getValue();
            }
        }
        throw new AssertionError("no row " + name);
    }
}
