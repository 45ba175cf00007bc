/*
 * Checks the command screen reached from a device's details: a time-mode command is rejected when
 * out of range, then sent and shown in the command history; a device without track commands shows
 * a no-command message instead of a send button. Each test resets the server, clears the held user
 * and logs in before opening the screen for an IMEI.
 */
package com.lanvitor.app.iov.module.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.model.bo.CommandDetailsItem;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.device.ViewDeviceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.device2.UserInfoHolder;
import fleet.FleetServer;
import fleet.TestServer;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {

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

    /** Opens the device's details and its command entrance. */
    private static CommandActivity open(String imei) {
        ViewDeviceActivity details = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ViewDeviceActivity.class)
                .putExtra(ViewDeviceActivity.EXTRA_DEVICE, new DeviceVO(imei)), ViewDeviceActivity.class);
        details.findViewById(R.id.btn_device_command).performClick();
        return Screens.open(Screens.next(details), CommandActivity.class);
    }

    @Test
    public void aTimeModeCommandIsCheckedSentAndListed() {
        CommandActivity screen = open("860000000000003");
        // The interval field exists only once the form has been built, so it is awaited before
        // use.
        TestServer.waitUntil(() -> screen.findViewById(R.id.et_time_interval) != null);
        EditText interval = screen.findViewById(R.id.et_time_interval);
        interval.setText("0");
        screen.findViewById(R.id.btn_send_command).performClick();
        assertEquals("时间间隔须为 1-999 分钟", ShadowToast.getTextOfLatestToast());
        // The value 0 lies outside 1 to 999, so nothing is sent: the server still holds only the
        // one command it started with.
        assertEquals(1, server.commands().size());

        shadowOf(Looper.getMainLooper()).idle();
        interval.setText("30");
        screen.findViewById(R.id.btn_send_command).performClick();
        Intent next = Screens.next(screen);
        assertEquals("指令已发送", ShadowToast.getTextOfLatestToast());
        // A successful send clears the interval field.
        assertEquals("", interval.getText().toString());
        JsonObject sent = server.commands().get(1).getAsJsonObject();
        // The new command is the server's second entry; this screen sends the time mode as type
        // 202, with the interval as the params string.
        assertEquals(202, sent.get("type").getAsInt());
        assertEquals("30", sent.get("params").getAsString());

        HistoryCommandActivity history = Screens.open(next, HistoryCommandActivity.class);
        // Items 2 and 7 are read as status rows: one still sending, shown with the sending color,
        // and one that succeeded.
        TestServer.waitUntil(() -> history.items.size() == 10);
        CommandDetailsItem status = (CommandDetailsItem) history.items.get(2);
        assertEquals("发送中", status.getValue());
        assertEquals(R.color.command_sending, status.getValueColor());
        assertEquals("发送成功", ((CommandDetailsItem) history.items.get(7)).getValue());
    }

    @Test
    public void aDeviceWithoutTrackCommandsSaysSo() {
        CommandActivity screen = open("860000000000005");
        TestServer.waitUntil(() -> screen.findViewById(R.id.tv_no_command).getVisibility() == View.VISIBLE);
        // Without track commands the send button is never added to the layout, so the lookup gives
        // null rather than a hidden view.
        assertNull(screen.findViewById(R.id.btn_send_command));
    }
}
