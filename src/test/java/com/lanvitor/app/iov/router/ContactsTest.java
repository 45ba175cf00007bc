/*
 * Tests the contacts routes through Router.call on a LoginActivity page, with results gathered by
 * router id. Each params map registers an ActionRouter listener that appends every answer to
 * results, and TestServer.waitUntil polls that list. The first test grants both contact
 * permissions, saves two contacts and reads them back sorted by section. The second denies each
 * permission through the page's PermissionRequester fragment. It checks the read error payload and
 * that a denied write leaves the registered ContactsStore empty.
 */
package com.lanvitor.app.iov.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvitor.app.iov.module.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.lib.common.router.core.Router;
import common.lib.android.rx.permission.request.PermissionRequester;
import contacts.ContactsStore;
import core.action.ActionRouter;
import fleet.TestServer;

/** The page's contacts routes: saveContacts writes them to the phone, getContacts reads them back. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private FragmentActivity page;
    /**
     * A fresh ContactsStore is registered before each test; the denied-write test reads its data
     * to prove nothing was written.
     */
    private ContactsStore store;
    /**
     * Holds every route answer in arrival order; tests clear it between calls so index 0 belongs
     * to the next call.
     */
    private final List<Map<String, Object>> results = new ArrayList<>();

    @Before
    public void setUp() {
        store = ContactsStore.register();
        page = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Builds a route's parameter map from alternating key and value arguments, e.g. params("data",
     * json) gives the router id plus "data". An odd number of arguments throws
     * ArrayIndexOutOfBoundsException at pairs[i + 1], and a key that is not a String throws
     * ClassCastException.
     */
    private Map<String, Object> params(Object... pairs) {
        Map<String, Object> params = new HashMap<>();
        // Each call registers a new listener and stores its id under Router.ROUTER_ID, so that
        // call's answers land in results.
        params.put(Router.ROUTER_ID, ActionRouter.listen((id, result) -> results.add(result)));
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1]);
        }
        return params;
    }

    @Test
    public void importedContactsAreExportedWithTheirNumbersAndSections() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Router.call(page, "saveContacts", "open", params("data", "[{\"name\":\"张伟\",\"phones\":\"13700000011\"},{\"name\":\"Lily\",\"phones\":\"13900000022\"}]"));
        // The save answers twice; the test reads the second answer, whose data is a JSON array
        // whose first entry is Lily with saved "1".
        TestServer.waitUntil(() -> results.size() == 2);
        JsonObject saved = JsonParser.parseString((String) results.get(1).get("data")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Lily", saved.get("name").getAsString());
        assertEquals("13900000022", saved.get("phones").getAsString());
        assertEquals("1", saved.get("saved").getAsString());

        // Cleared so that index 0 holds the getContacts answer and not a leftover save answer.
        results.clear();
        Router.call(page, "getContacts", "open", params());
        TestServer.waitUntil(() -> !results.isEmpty());
        JsonArray contacts = JsonParser.parseString((String) results.get(0).get("data")).getAsJsonArray();
        assertEquals(2, contacts.size());
        // sorted by section: L(ily) before Z(hang)
        assertEquals("Lily", contacts.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("L", contacts.get(0).getAsJsonObject().get("section").getAsString());
        assertEquals("张伟", contacts.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("13700000011", contacts.get(1).getAsJsonObject().get("phones").getAsString());
        assertEquals("Z", contacts.get(1).getAsJsonObject().get("section").getAsString());
    }

    @Test
    public void aDeniedReadAnswersWithTheErrorPayloadAndADeniedWriteSavesNothing() throws Exception {
        Router.call(page, "getContacts", "open", params());
        // The route asks for the permission through a fragment tagged PermissionRequester on the
        // page. Calling its result method with PERMISSION_DENIED plays the user's refusal without
        // any system dialog.
        PermissionRequester.RequestFragment request = (PermissionRequester.RequestFragment)
                page.getSupportFragmentManager().findFragmentByTag("PermissionRequester");
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        TestServer.waitUntil(() -> !results.isEmpty());
        // A denied read answers under "error" rather than "data", with the errorDomain text in the
        // payload.
        assertTrue(((String) results.get(0).get("error")).contains("\"errorDomain\":\"通讯录不允许访问\""));

        results.clear();
        Router.call(page, "saveContacts", "open", params("data", "[{\"name\":\"张伟\",\"phones\":\"13700000011\"}]"));
        // The same request fragment is reused for the write request, and this time WRITE_CONTACTS
        // is denied.
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        TestServer.waitUntil(() -> !results.isEmpty());
        // A denied write still answers through "data", marking the contact saved "0".
        assertTrue(((String) results.get(0).get("data")).contains("\"saved\":\"0\""));
        assertTrue(store.data.isEmpty());
    }
}
