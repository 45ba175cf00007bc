/*
 * Writes contacts given as a JSON array and answers the callback id once per contact with a small
 * JSON status. importContacts asks for WRITE_CONTACTS only when it is missing and the context is
 * an activity. saveContacts does the parsing, the inserts and the answers.
 */
package app.contacts;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.lib.android.rx.permission.request.PermissionRequester;

import core.action.ActionRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsImporter {
    public static void importContacts(Context context, int callbackId, String contact) {
        // Writing contacts needs its permission: it is asked for first, and the contacts are
        // written when the request ends (a denied write answers "saved":"0").
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED
                && context instanceof FragmentActivity) {
            new PermissionRequester((FragmentActivity) context).request(Manifest.permission.WRITE_CONTACTS)
                    .subscribe(permission -> { }, error -> saveContacts(context, callbackId, contact), () -> saveContacts(context, callbackId, contact));
            return;
        }
        // Also reached when the permission is missing but the context is not an activity; each
        // insert then fails and answers "saved":"0".
        saveContacts(context, callbackId, contact);
    }

    public static void saveContacts(Context context, int callbackId, String contact) {
        Gson gson = new Gson();
        // Gson fills the fields directly, so the constructor's trimming and section logic do not
        // run here; only name and phones are used. An empty array sends no answers.
        List<ContactEntry> importContacts = gson.fromJson(contact, new TypeToken<List<ContactEntry>>() {
        }.getType());
        for (ContactEntry c : importContacts) {
            String name = c.getName();
            String phone = c.getPhones();
            int savedStatus = ContactsProvider.insertContact(context, name, phone);
            Map result = new HashMap();
            // name and phone are written as escaped JSON string literals
            String data = "[   \n" +
                    "        {\n" +
                    "            \"name\":" + gson.toJson(String.valueOf(name)) + ",\n" +
                    "            \"phones\":" + gson.toJson(String.valueOf(phone)) + ",\n" +
                    "            \"saved\":\"" + savedStatus + "\"\n" +
                    "        }\n" +
                    "    ]";
            result.put("data", data);
            ActionRouter.callbackObservable(callbackId, result);
        }
    }
}
