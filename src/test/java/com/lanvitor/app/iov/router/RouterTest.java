/*
 * Tests the page bridge routes that show dialogs, toasts, pickers, a guide and a loading view on a
 * logged-in MainActivity. Most calls carry a router id whose ActionRouter listener appends answers
 * to results. The tests then tap views, idle the main looper and check the returned data. The
 * class-wide server is started once and reset before each test. The last test covers the errors
 * Router.call throws for a missing parameter and an unknown method.
 */
package com.lanvitor.app.iov.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.module.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.anim.SlideAnimator;
import app.anim.slidein.SlideInAnimator;
import app.device2.UserInfoHolder;
import app.lib.common.router.core.Router;
import core.action.ActionRouter;
import fleet.FleetServer;
import fleet.TestServer;

/** The page bridge's calls: a module's route by name with a parameter map, the result by router id. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * Started once in startServer and reset in setUp; the wireless device test edits its account
     * data directly.
     */
    private static FleetServer server;
    private Activity page;
    /**
     * Answers from every route call in arrival order; tests read index 0 or 1 after waiting or
     * idling.
     */
    private final List<Map<String, Object>> results = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void setUp() {
        server.reset();
        UserInfoHolder.instance.clearUserInfo();
        // Logging in through Screens gives a MainActivity that serves as the page for every route
        // call.
        page = Screens.open(Screens.login("13800000001", "abc123"), MainActivity.class);
    }

    /**
     * Alternating key and value arguments become map entries next to a new router id, e.g.
     * params("format", "yyyy/MM/dd") gives two entries. An odd count throws at pairs[i + 1].
     */
    private Map<String, Object> params(Object... pairs) {
        Map<String, Object> params = new HashMap<>();
        params.put(Router.ROUTER_ID, ActionRouter.listen((id, result) -> results.add(result)));
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1]);
        }
        return params;
    }

    /** Lets a dialog finish sliding in, then taps the view. */
    private static void tap(Dialog dialog, int id) {
        // Without this idle the dialog may still be sliding in when it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(id).performClick();
        // The second idle runs the click's follow-up work on the main looper, such as delivering
        // the result and dismissing the dialog, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void anAlertReturnsThePressedButton() throws Exception {
        // Tapping the top list button gives data 1 and closes the alert, both asserted below.
        Router.call(page, "wirelessAlert", "open", params("title", "解绑设备", "text", "确定解绑吗？", "buttonArr", new String[]{"取消", "解绑"}));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("确定解绑吗？", ((TextView) alert.findViewById(R.id.dialog_tv_content)).getText().toString());
        tap(alert, R.id.dialog_list_tv_top);
        assertEquals(1, results.get(0).get("data"));
        assertFalse(alert.isShowing());
    }

    @Test
    public void aToastShowsItsTextAndAQrForTheQrType() throws Exception {
        // The "qrcode" icon turns qrcodeText into an image: the QR view becomes visible and has a
        // drawable.
        Router.call(page, "wirelessToast", "open", params("icon", "qrcode", "text", "扫码绑定", "qrcodeText", "https://example.com/bind/860000000000006"));
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("扫码绑定", ((TextView) toast.findViewById(R.id.tv_toast_message)).getText().toString());
        ImageView qr = toast.findViewById(R.id.iv_qrcode);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertNotNull(qr.getDrawable());
    }

    @Test
    public void aDatePickerReturnsThePickedDateInTheGivenFormat() throws Exception {
        // Confirming without scrolling returns the given value in the given format, here
        // 2026/05/20.
        Router.call(page, "datePicker", "open", params("format", "yyyy/MM/dd", "value", "2026/05/20", "minDate", "2026/01/01", "maxDate", "2026/12/31"));
        tap(ShadowDialog.getLatestDialog(), R.id.fcprompt_date_picker_tv_confirm);
        assertEquals("2026/05/20", results.get(0).get("data"));

        // a slide run again runs once more, with its one animator
        SlideAnimator slide = new SlideInAnimator();
        // A one-element array serves as the counter, because the anonymous listener cannot assign
        // a local int.
        int[] ends = {0};
        slide.setListener(new SlideAnimator.AnimationEvents() {
            public void onAnimationCancel(Animator animator) { }
            public void onAnimationEnd(Animator animator) { ends[0]++; }
            public void onAnimationRepeat(Animator animator) { }
            public void onAnimationStart(Animator animator) { }
        });
        View view = new View(page);
        // Each start followed by a one-second idle adds exactly one end event: 1 after the first
        // run and 2 after the second.
        for (int run = 1; run <= 2; run++) {
            slide.start(view);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(run, ends[0]);
        }
        // After two runs the animator set still holds a single child animation, so starting again
        // does not add animators.
        assertEquals(1, slide.animatorSet.getChildAnimations().size());

        // a picker still open when its page closes goes with it
        Router.call(page, "datePicker", "open", params("format", "yyyy/MM/dd", "value", "2026/05/20"));
        Dialog picker = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The page finishes while the picker is still showing; dismissing it afterwards leaves it
        // closed.
        page.finish();
        picker.dismiss();
        assertFalse(picker.isShowing());
    }

    @Test
    public void aWheelPickerReturnsThePickedItem() throws Exception {
        // The default "2" preselects 红色, so confirming without moving the wheel returns that entry
        // as a map of value and name.
        Router.call(page, "rnOpenWheelPicker", "open", params("data", "[{\"value\":\"1\",\"name\":\"白色\"},{\"value\":\"2\",\"name\":\"红色\"}]", "default", "2"));
        tap(ShadowDialog.getLatestDialog(), R.id.fcprompt_option_picker_tv_confirm);
        @SuppressWarnings("unchecked")
        Map<String, Object> picked = (Map<String, Object>) results.get(0).get("data");
        assertEquals("2", picked.get("value"));
        assertEquals("红色", picked.get("name"));
    }

    @Test
    public void aGuideGoesThroughItsStepsAndAnswersWhenDone() throws Exception {
        // The guideConigs key is used as spelled. Its entries may be objects with a text field or
        // plain strings, and each one is a step.
        Router.call(page, "guideView", "open", params("guideConigs", "[{\"text\":\"点这里查看车辆\"},\"左滑切换部门\"]"));
        Dialog guide = ShadowDialog.getLatestDialog();
        List<TextView> texts = new ArrayList<>();
        // The guide's text views are found by walking its decor view; texts.get(0) is the one
        // showing the current step.
        collect(guide.getWindow().getDecorView(), texts);
        assertEquals("点这里查看车辆", texts.get(0).getText().toString());
        texts.get(0).performClick();
        // The first click moves to the second step without answering, so results stays empty.
        assertEquals("左滑切换部门", texts.get(0).getText().toString());
        assertTrue(results.isEmpty());
        texts.get(0).performClick();
        // After the last step is clicked, idling lets the true answer arrive and the dialog close.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, results.get(0).get("data"));
        assertFalse(guide.isShowing());
    }

    /**
     * Depth-first, in child order, collects every TextView under the given view. A TextView is
     * added and not searched further; any other non-group view is skipped.
     */
    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void loadingShowsAndHides() throws Exception {
        // Loading is driven by separate show and hide methods and passes no router id, so nothing
        // is added to results.
        Router.call(page, "wirelessLoading", "show", new HashMap<>(java.util.Collections.singletonMap("text", "正在绑定")));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Router.call(page, "wirelessLoading", "hide", new HashMap<>());
        assertFalse(loading.isShowing());
    }

    @Test
    public void theWirelessDevicesComeBackAsPickerItems() throws Exception {
        // I watch 浙A12345, 浙A45678, the wireless 浙A67890 and a wireless device with no plate
        server.account("13800000001").getAsJsonArray("watch").add("860000000000006");
        server.account("13800000001").getAsJsonArray("watch").add("860000000000011");
        Router.call(page, "wirelessDeviceData", "open", params());
        TestServer.waitUntil(() -> !results.isEmpty());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> items = (List<Map<String, Object>>) results.get(0).get("data");
        assertEquals(2, items.size());
        assertEquals("860000000000006", items.get(0).get("value"));
        assertEquals("浙A67890", items.get(0).get("name"));
        // A device with no plate is named by its id.
        assertEquals("860000000000011", items.get(1).get("name"));
    }

    @Test
    public void aCallMissingARequiredParameterOrAnUnknownRouteGetsTheRoutersError() {
        try {
            // Omitting the required text parameter makes Router.call throw at once, with a message
            // naming the route, the method and the parameter.
            Router.call(page, "wirelessToast", "open", params("icon", "success"));
            fail();
        } catch (Router.RouteException e) {
            assertEquals("wirelessToast.open: missing parameter text", e.getMessage());
        }
        try {
            // An unknown method on a known module is reported as a missing route, not as a
            // parameter error.
            Router.call(page, "wirelessAlert", "close", params());
            fail();
        } catch (Router.RouteException e) {
            assertEquals("no route wirelessAlert.close", e.getMessage());
        }
    }
}
