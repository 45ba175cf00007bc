package com.lanvitor.app.iov.model.vo

import com.lanvitor.android.iov.map.model.LatLng

/**
 * 推荐点位展示VO
 */
data class RecommendPointVO(
    val latLng: LatLng,
    val address: String?,
    val deviceType: Int,
    val deviceTypeName: String,
    val locationType: Int,
    val locationTypeName: String,
    val order: Int,
    val pointType: Int,
    val pointTypeName: String,
    val selected: Boolean
)
