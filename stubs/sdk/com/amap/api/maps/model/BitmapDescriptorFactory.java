/*
 * Stand-in for the AMap 3D Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
