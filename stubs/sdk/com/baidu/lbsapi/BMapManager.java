/*
 * Stand-in for the Baidu panorama SDK (not served by a package registry): only the members this app calls.
 * The panorama engine is not rebuilt: init only records its listener.
 */
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {

    public final Context context;
    public MKGeneralListener listener;

    public BMapManager(Context context) {
        this.context = context;
    }

    /**
     * The listener is never called here, unlike the Baidu SDK, which reports the permission state
     * to it.
     */
    public boolean init(MKGeneralListener listener) {
        this.listener = listener;
        return true;
    }
}
