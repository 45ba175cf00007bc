/*
 * Stand-in for the DingTalk share SDK (not served by a package registry): only the members this app calls.
 */
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;

public final class DDShareApiFactory {

    private DDShareApiFactory() {
    }

    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return new IDDShareApi() {
        };
    }
}
