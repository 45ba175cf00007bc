/*
 * Runs one router call from system properties inside Robolectric and prints what follows. It logs
 * in to reach MainActivity and builds a parameter map plus a router id from ActionRouter.listen.
 * It calls Router.call, then reports the latest dialog's texts, the latest toast and any results.
 * ActionRouter delivers results by posting to the main looper, so nothing arrives until the test
 * idles that looper. That is why every step is followed by idleFor.
 */
package com.lanvitor.app.iov;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanvitor.app.iov.module.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.lib.common.router.core.Router;
import common.lib.android.rx.permission.request.PermissionRequester;
import contacts.ContactsStore;
import core.action.ActionRouter;
import fleet.TestServer;

/**
 * Plays the page bridge: logs in against the fleet server stand-in, and on the app's real main
 * screen calls a module's route through the router core with a parameter map (-Droute.module,
 * -Droute.name, -Droute.params as a JSON object; the router id is added). It prints what shows,
 * presses the dialog button whose text is -Droute.press (if given), and prints the result it
 * receives by its router id. -Droute.then=module.route makes a second call (with only a router id)
 * after it, e.g. getContacts.open after saveContacts.open. The phone's contacts store is the
 * stand-in (stubs/server/contacts), and contacts access is allowed unless -Droute.deny=true.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterExample {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void call() throws Exception {
        MainActivity page = Screens.open(Screens.login("13800000001", "abc123"), MainActivity.class);
        ContactsStore.register();
        // Boolean.getBoolean is true only for the text "true", ignoring case; when it is true the
        // contacts permissions are left ungranted.
        if (!Boolean.getBoolean("route.deny")) {
            Shadows.shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        }
        List<String> results = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        // The listener formats each result as "id map" into the shared list printed later.
        params.put(Router.ROUTER_ID, ActionRouter.listen((id, result) -> results.add(id + " " + result)));
        // Each top-level JSON entry is converted by value(), e.g. {"n":3,"ok":true} adds Integer 3
        // and Boolean true.
        JsonParser.parseString(System.getProperty("route.params", "{}")).getAsJsonObject().entrySet()
                .forEach(e -> params.put(e.getKey(), value(e.getValue())));
        String route = System.getProperty("route.module") + "." + System.getProperty("route.name");
        System.out.println("call " + route + " " + params);
        try {
            // An unknown route prints the error and ends the test as a pass.
            Router.call(page, System.getProperty("route.module"), System.getProperty("route.name"), params);
        } catch (Router.RouteException e) {
            System.out.println("router error: " + e.getMessage());
            return;
        }
        // Lets posted work run, so a dialog or toast has appeared before it is inspected.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and later dismissed is reported as "dialog closed" instead.
        if (dialog != null && dialog.isShowing()) {
            List<TextView> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            StringBuilder shown = new StringBuilder("dialog shows:");
            for (TextView text : texts) {
                shown.append(" [").append(text.getText()).append("]");
            }
            System.out.println(shown);
            String press = System.getProperty("route.press", "");
            for (TextView text : texts) {
                // Presses only the first visible text that matches exactly; an empty press
                // property presses nothing.
                if (!press.isEmpty() && press.contentEquals(text.getText())) {
                    System.out.println("press [" + press + "]");
                    text.performClick();
                    break;
                }
            }
        } else if (dialog != null) {
            System.out.println("dialog closed");
        }
        if (ShadowToast.getLatestToast() != null) {
            List<TextView> texts = new ArrayList<>();
            collect(ShadowToast.getLatestToast().getView(), texts);
            // A toast with a custom view reports its last text in walk order; otherwise it reports
            // the plain toast text.
            System.out.println("toast shows: " + (texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts.get(texts.size() - 1).getText()));
        }
        // Gives the route time to finish and post its result back through ActionRouter.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (Boolean.getBoolean("route.deny")) {
            // the user refuses the permission request
            PermissionRequester.RequestFragment request = (PermissionRequester.RequestFragment)
                    page.getSupportFragmentManager().findFragmentByTag("PermissionRequester");
            if (request != null) {
                System.out.println("permission denied");
                // Feeds a refusal straight into the request fragment, then idles so its reaction
                // and any result are delivered.
                request.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        System.out.println(results.isEmpty() ? "no result" : "result " + String.join(", ", results));
        String then = System.getProperty("route.then", "");
        // The second call gets a fresh router id and a cleared list, so only its own results
        // print.
        if (!then.isEmpty()) {
            results.clear();
            Map<String, Object> next = new HashMap<>();
            next.put(Router.ROUTER_ID, ActionRouter.listen((id, result) -> results.add(id + " " + result)));
            System.out.println("call " + then + " " + next);
            // "getContacts.open" splits into module getContacts and route open; here a
            // RouteException is not caught and fails the test.
            Router.call(page, then.split("\\.")[0], then.split("\\.")[1], next);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println(results.isEmpty() ? "no result" : "result " + String.join(", ", results));
        }
    }

    /**
     * Arrays become String[] of each element's string form, booleans become Boolean, numbers
     * become Integer and every other primitive becomes a String.
     */
    static Object value(JsonElement json) {
        if (json.isJsonArray()) {
            List<String> items = new ArrayList<>();
            json.getAsJsonArray().forEach(item -> items.add(item.getAsString()));
            return items.toArray(new String[0]);
        }
        if (json.getAsJsonPrimitive().isBoolean()) {
            return json.getAsBoolean();
        }
        return json.getAsJsonPrimitive().isNumber() ? (Object) json.getAsInt() : json.getAsString();
    }

    /**
     * Depth-first walk in child order that keeps visible, non-empty TextViews; only each view's
     * own visibility is checked.
     */
    static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void main(String[] args) {
        // Lets the example run from a plain main; any failure exits with status 1.
        org.junit.runner.Result result = JUnitCore.runClasses(RouterExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
