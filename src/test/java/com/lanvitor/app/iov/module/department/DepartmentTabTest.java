/*
 * Checks the department tab's tree and the device lists behind a department. After a reset and
 * login, setup waits until the tab shows at least one department row. The helpers pick
 * DepartmentItem rows out of the mixed display list and read a department's device count by name.
 * The tests expand a branch to reveal its groups, then open one department's device tabs and the
 * followed-devices list, which is the same activity started without the department extra.
 */
package com.lanvitor.app.iov.module.department;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;


import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.model.bo.DepartmentExtra;
import com.lanvitor.app.iov.model.bo.DepartmentItem;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.device2.UserInfoHolder;
import fleet.FleetServer;
import fleet.TestServer;

@RunWith(RobolectricTestRunner.class)
public class DepartmentTabTest {

    private static FleetServer server;
    private DepartmentTabFragment tab;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void logIn() {
        server.reset();
        UserInfoHolder.instance.clearUserInfo();
        MainActivity main = Screens.open(Screens.login("13800000001", "abc123"), MainActivity.class);
        tab = Screens.fragment(main.getSupportFragmentManager(), DepartmentTabFragment.class);
        TestServer.waitUntil(() -> !departments(tab).isEmpty());
    }

    /**
     * displayItems mixes department rows with other entries; only DepartmentItem rows are kept, in
     * display order.
     */
    static List<DepartmentItem> departments(DepartmentTabFragment tab) {
        List<DepartmentItem> list = new ArrayList<>();
        for (Object item : tab.displayItems) {
            if (item instanceof DepartmentItem) {
                list.add((DepartmentItem) item);
            }
        }
        return list;
    }

    static long count(DepartmentTabFragment tab, String name) {
        for (DepartmentItem item : departments(tab)) {
            if (item.getName().equals(name)) {
                return item.getDeviceNumber();
            }
        }
        // Failing with the name makes a department that is not shown stand out, instead of passing
        // as a count of zero.
        throw new AssertionError("not shown: " + name);
    }

    @Test
    public void theTreeShowsTwoLevelsWithCountsAndExpands() {
        assertTrue(tab.displayItems.contains(2));
        assertEquals(3, departments(tab).size());
        // Counts add up down the tree: the top department's 12 is the sum of its branches' 8 and
        // 4.
        assertEquals(12, count(tab, "蓝威车队"));
        assertEquals(8, count(tab, "杭州分公司"));
        assertEquals(4, count(tab, "宁波分公司"));

        // The probe DepartmentVO("2") finds the department with id 2 through equality; expanding
        // takes three steps here: set the flag, update the children's visibility, then rebuild the
        // display list.
        tab.departments.get(tab.departments.indexOf(new com.lanvitor.app.iov.model.vo.DepartmentVO("2"))).setExpanded(true);
        tab.updateChildVisibility(tab.departments.get(1), tab.departments.get(1));
        tab.refreshList();
        // The branch's two groups now show, and their 4 and 3 devices stay within its 8.
        assertEquals(4, count(tab, "西湖车组"));
        assertEquals(3, count(tab, "滨江车组"));
    }

    @Test
    public void aDepartmentListsItsDevicesByStatusAndTheFollowRowTheFollowed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentDeviceActivity.class)
                .putExtra("com.lanvitor.app.iov.extra_department", new DepartmentExtra("4", "西湖车组"));
        DepartmentDeviceActivity devices = Screens.open(intent, DepartmentDeviceActivity.class);
        // Tabs are taken from the pager adapter by index; index 0 is all devices and index 2 the
        // offline ones.
        DepartmentDeviceTabFragment all = tab(devices, 0);
        TestServer.waitUntil(() -> devices(all).size() == 4);
        devices.mViewPager.setCurrentItem(2);
        DepartmentDeviceTabFragment offline = tab(devices, 2);
        TestServer.waitUntil(() -> devices(offline).size() == 1);
        assertEquals("浙A34567", devices(offline).get(0).getPlateNumber());
        // the department's device search shows
        ImageView search = devices.findViewById(R.id.iv_secondary_left);
        assertTrue(search.getVisibility() == View.VISIBLE && search.getDrawable() != null);

        // With no department extra the same activity lists followed devices, two here.
        Intent follow = new Intent(RuntimeEnvironment.getApplication(), DepartmentDeviceActivity.class);
        DepartmentDeviceActivity followed = Screens.open(follow, DepartmentDeviceActivity.class);
        DepartmentDeviceTabFragment followedAll = tab(followed, 0);
        TestServer.waitUntil(() -> devices(followedAll).size() == 2);
    }

    private static DepartmentDeviceTabFragment tab(DepartmentDeviceActivity activity, int index) {
        return (DepartmentDeviceTabFragment) ((androidx.fragment.app.FragmentPagerAdapter) activity.mViewPager.getAdapter()).getItem(index);
    }

    private static List<DeviceVO> devices(DepartmentDeviceTabFragment tab) {
        List<DeviceVO> list = new ArrayList<>();
        // A tab whose itemList is still null counts as having no devices, so the waits simply go
        // on.
        if (tab.itemList != null) {
            for (Object item : tab.itemList) {
                if (item instanceof DeviceVO) {
                    list.add((DeviceVO) item);
                }
            }
        }
        return list;
    }
}
