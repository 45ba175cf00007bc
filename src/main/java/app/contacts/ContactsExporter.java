/*
 * Reads the device contacts and answers a callback id with a map holding "data" (the contact list
 * as a JSON string) or "error" (a fixed JSON error string). When READ_CONTACTS is already granted,
 * the query and the answer run at once on the calling thread. Otherwise a FragmentActivity context
 * asks for the permission and answers from the observer's completion or error, while any other
 * context answers with the error straight away. In the observer, onNext fills the map and
 * onComplete sends it.
 */
package app.contacts;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import common.lib.android.rx.permission.request.PermissionRequester;
import core.action.ActionRouter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsExporter {
    public static void exportContacts(final Context context, final int callbackId) {
        // One map per call, shared by every branch and by the observer below.
        final Map result = new HashMap();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if(context instanceof FragmentActivity){
                // The permission result is mapped to its granted flag, so onNext receives true or
                // false.
                new PermissionRequester((FragmentActivity)context).request(Manifest.permission.READ_CONTACTS).map(permission -> permission.granted).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        if (b.booleanValue()) {
                            try {
                                // queryContacts throws SecurityException when the provider returns
                                // no cursor, which lands in the catch below.
                                List<ContactEntry> contacts = ContactsProvider.queryContacts(context);
                                Gson gson = new Gson();
                                // Gson writes each entry's instance fields, e.g.
                                // {"name":"Ann","phones":"111,222","section":"A"}; a null alias is
                                // left out and the static maps are not written. The "data" value
                                // is this JSON as a string, not a nested object.
                                String data = gson.toJson(contacts);
                                result.put("data", data);
                            } catch (SecurityException e) {
                                result.put("error", "{\n" +
                                        "        \"errorCode\":500,\n" +
                                        "        \"errorDomain\":\"通讯录不允许访问\",\n" +
                                        "        \"errorUserInfo\":{}\n" +
                                        "    }");
                            }
                        } else {
                            result.put("error", "{\n" +
                                    "        \"errorCode\":500,\n" +
                                    "        \"errorDomain\":\"通讯录不允许访问\",\n" +
                                    "        \"errorUserInfo\":{}\n" +
                                    "    }");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.toString();
                        result.put("error", "{\n" +
                                "        \"errorCode\":500,\n" +
                                "        \"errorDomain\":\"通讯录不允许访问\",\n" +
                                "        \"errorUserInfo\":{}\n" +
                                "    }");
                        // A request that ends in error answers too, with the error.
                        ActionRouter.callbackObservable(callbackId, result);
                    }

                    @Override
                    public void onComplete() {
                        // Sends whatever onNext put in the map; the answer is given here rather
                        // than in onNext.
                        ActionRouter.callbackObservable(callbackId, result);
                    }
                });
            }else{
                // Without a FragmentActivity no permission request is made, so the error is
                // answered at once.
                result.put("error", "{\n" +
                        "        \"errorCode\":500,\n" +
                        "        \"errorDomain\":\"通讯录不允许访问\",\n" +
                        "        \"errorUserInfo\":{}\n" +
                        "    }");
                ActionRouter.callbackObservable(callbackId, result);
            }
        }else{
            List<ContactEntry> contacts;
            try {
                contacts = ContactsProvider.queryContacts(context);
                Gson gson = new Gson();
                String data = gson.toJson(contacts);
                result.put("data", data);
            } catch (SecurityException e) {
                result.put("error", "{\n" +
                        "        \"errorCode\":500,\n" +
                        "        \"errorDomain\":\"通讯录不允许访问\",\n" +
                        "        \"errorUserInfo\":{}\n" +
                        "    }");
            }
            // Answers in both outcomes: a list, possibly "[]", or the error.
            ActionRouter.callbackObservable(callbackId, result);
        }

    }
}
