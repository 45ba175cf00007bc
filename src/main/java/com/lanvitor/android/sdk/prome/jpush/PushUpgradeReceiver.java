/*
 * Handles JPush broadcasts that may ask the app to check for an upgrade. onReceive passes the
 * intent's action and extras to handleMessageAction, and only the custom-message action reaches
 * handleUpgradePush. That method reads the push's extra and message strings and parses extra as
 * JSON to find "msgType". When msgType is "99", it hands the raw message to
 * UpgradeManager.checkUpgrade. The methods are static and return true only when that hand-off
 * happens, so other code can send a bundle through this same path without a receiver instance.
 */
package com.lanvitor.android.sdk.prome.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import app.upgrade.UpgradeManager;
import app.upgrade2.UpgradeLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        final Bundle bundle = intent.getExtras();
        // With no extras there is nothing to inspect; the boolean result of handleMessageAction is
        // ignored here.
        if (null == bundle) {
            return;
        }
        handleMessageAction(context, action, bundle);
    }

    public static boolean handleMessageAction(Context context, String action, @NonNull Bundle bundle) {
        // The constant is on the left, so a null action is safe and gives false, as does any other
        // action.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            return handleUpgradePush(bundle);
        }
        return false;
    }


    public static boolean handleUpgradePush(@NonNull Bundle bundle) {
        // The "{}" default applies only when the key is absent; a present but empty extra returns
        // false at the else branch below.
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA, "{}");
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE, "{}");
        UpgradeLog.log("Get Push extra->" + extra);
        UpgradeLog.log("Get Push message->" + message);

        String msgType = null;
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // If the key is missing or holds JSON null, msgType stays null and the method
                // returns false.
                if (!jsonObject.isNull("msgType")) {
                    msgType = jsonObject.optString("msgType");
                }
            } catch (JSONException e) {
                // Malformed extra JSON is printed, leaves msgType null and ends in false rather
                // than throwing.
                e.printStackTrace();
            }
        } else {
            return false;
        }

        // message type "99" marks an upgrade push
        if (TextUtils.equals(msgType, "99")) {
            // The message string is passed on unparsed, so its format is for checkUpgrade to
            // interpret.
            UpgradeManager.checkUpgrade(message);
            return true;
        }

        return false;
    }

}
