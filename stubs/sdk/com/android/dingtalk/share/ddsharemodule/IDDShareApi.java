/*
 * Stand-in for the DingTalk share SDK (not served by a package registry): only the members this app calls.
 * The app only keeps the API object; DingTalk itself is not here.
 */
package com.android.dingtalk.share.ddsharemodule;

public interface IDDShareApi {
}
