/*
 * Stand-in for the Baidu panorama SDK (not served by a package registry): only the members this app calls.
 * Permission callback.
 */
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
