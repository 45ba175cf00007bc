/*
 * Marker options. Both anchors default to 0.5.
 */
package com.lanvitor.android.iov.map.model

import android.graphics.Bitmap

/**
 * 标记的参数：位置、图标、锚点（默认图标中心）、是否置顶
 */
class MarkerOptions {
    var position: LatLng? = null
    var icon: Bitmap? = null
    var anchorX: Float = 0.5f
    var anchorY: Float = 0.5f
    /**
     * Java sees the getter as isSetToTop() instead of the default name.
     */
    @get:JvmName("isSetToTop")
    var setToTop: Boolean = false
}
