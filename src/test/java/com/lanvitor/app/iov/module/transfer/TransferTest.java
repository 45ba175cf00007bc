/*
 * Robolectric tests that drive the vehicle transfer flow against a test fleet server. Before each
 * test, setup resets the server and clears the static transfer selection, then logs in and waits
 * for the department tab to load. openTransfer opens the transfer screen from the tab's top bar.
 * The first test carries a two-car move through the destination picker and the confirm dialog. It
 * then checks the toast, the device's department on the server and the reloaded tab counts. The
 * second checks the message shown when nothing is selected.
 */
package com.lanvitor.app.iov.module.transfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.lanvitor.android.iov.widget.model.TreeItem;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.model.vo.TransferCarVO;
import com.lanvitor.app.iov.module.MainActivity;
import com.lanvitor.app.iov.module.department.DepartmentTabFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device2.UserInfoHolder;
import app.iov.module.transfer.TransferListManager;
import fleet.FleetServer;
import fleet.TestServer;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /**
     * Started once for the whole class by startServer and shared by every test; logIn resets it so
     * each test begins from the same server data.
     */
    private static FleetServer server;
    private MainActivity main;
    private DepartmentTabFragment tab;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void logIn() {
        server.reset();
        UserInfoHolder.instance.clearUserInfo();
        // the selection is static: a screen left open by an earlier test would keep it
        TransferListManager.listeners.clear();
        TransferListManager.departments.clear();
        TransferListManager.selectedCars.clear();
        main = Screens.open(Screens.login("13800000001", "abc123"), MainActivity.class);
        tab = Screens.fragment(main.getSupportFragmentManager(), DepartmentTabFragment.class);
        // Polls until the tab holds six departments, so each test starts after the tab's first
        // load has finished.
        TestServer.waitUntil(() -> tab.departments.size() == 6);
    }

    /**
     * Taps the right-hand item of the tab's top bar and takes the next started activity as the
     * transfer screen. It returns only after the tree has a root item, so callers can read its
     * items straight away.
     */
    private TransferActivity openTransfer() {
        tab.mTopBar.findViewById(R.id.tv_right).performClick();
        TransferActivity transfer = Screens.open(Screens.next(main), TransferActivity.class);
        TestServer.waitUntil(() -> transfer.treeView.getRootItem() != null);
        return transfer;
    }

    /**
     * Searches the tree items in order for an exact name match. A missing name throws an
     * AssertionError carrying that name, so the failure shows which department was not found.
     */
    private static TreeItem department(TransferActivity transfer, String name) {
        for (TreeItem item : transfer.treeView.items) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void movingTwoCarsChangesBothDepartmentsCounts() {
        TransferActivity transfer = openTransfer();
        // A long click on the department loads its cars into carItems; the wait for three ensures
        // the list is filled before it is scanned.
        transfer.treeView.onItemLongClick(department(transfer, "西湖车组"));
        TestServer.waitUntil(() -> transfer.carItems.size() == 3);
        // Selects by position: the loop index i goes to the binder's listener together with the
        // car, and only the two matching plates are selected.
        for (int i = 0; i < transfer.carItems.size(); i++) {
            TransferCarVO car = (TransferCarVO) transfer.carItems.get(i);
            if (car.getPlateNumber().equals("浙A23456") || car.getPlateNumber().equals("浙A34567")) {
                transfer.carBinder.listener.onSelect(i, car);
            }
        }
        // The shared manager's count event shows the two selections before the transfer is
        // confirmed.
        assertEquals(2, TransferListManager.getInstance().getCountEvent().getCurrentCount());
        transfer.mConfirmTransferBtn.performClick();
        TransferDestinationActivity destination = Screens.open(Screens.next(transfer), TransferDestinationActivity.class);
        TestServer.waitUntil(() -> destination.treeView.getRootItem() != null);
        // Clicks every tree item named 北仑车组, which makes it the destination.
        for (TreeItem item : destination.treeView.items) {
            if (item.getName().equals("北仑车组")) {
                destination.treeView.onItemClick(item);
            }
        }
        destination.findViewById(R.id.confirm_button).performClick();
        // Idling the main looper lets the confirm dialog appear, so getLatestDialog returns it
        // rather than an older dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The destination screen finishes once the transfer is done, so the toast and server
        // checks run only after that.
        TestServer.waitUntil(destination::isFinishing);
        assertEquals("已转移 2 台设备", ShadowToast.getTextOfLatestToast());
        // Device 860000000000002 is one of the moved cars, and the server now records it under
        // department 6.
        assertEquals(6, server.device("860000000000002").get("departmentId").getAsLong());

        // the Department tab reloads on the transfer event
        TestServer.waitUntil(() -> tab.departments.get(tab.departments.indexOf(new com.lanvitor.app.iov.model.vo.DepartmentVO("4"))).getDeviceNumber() == 2
                && tab.departments.get(tab.departments.indexOf(new com.lanvitor.app.iov.model.vo.DepartmentVO("6"))).getDeviceNumber() == 4);
    }

    @Test
    public void anEmptyTransferListSaysSo() {
        TransferActivity transfer = openTransfer();
        // With no car selected, confirming gives the prompt toast; nothing here opens the
        // destination screen.
        transfer.mConfirmTransferBtn.performClick();
        assertEquals("请选择转移的设备", ShadowToast.getTextOfLatestToast());
    }
}
