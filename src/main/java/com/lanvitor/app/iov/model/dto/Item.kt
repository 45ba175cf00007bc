/*
 * One recommended point as received from the network. It is turned into a RecommendPointVO, with
 * lat and lon combined into a LatLng first.
 */
package com.lanvitor.app.iov.model.dto

import com.lanvitor.android.iov.map.model.LatLng
import app.map.util.CoordinateUtils
import com.lanvitor.android.iov.network.transform.Transformable
import com.lanvitor.app.iov.model.vo.RecommendPointVO

data class Item(
        // 纬度
        val lat: Double,
        // 经度
        val lon: Double,
        // 地址
        val address: String?,
        // 设备 ID
        val deviceType: Int,
        // 设备 ID 对应名称
        val deviceTypeName: String,
        // 位置 ID
        val locationType: Int,
        // 位置 ID 对应名称
        val locationTypeName: String,
        // 该点位 ID
        val order: Int,
        // 点位 ID
        val pointType: Int,
        // 点位 ID 对应名称
        val pointTypeName: String
) : Transformable<RecommendPointVO> {

    override fun transform(): RecommendPointVO {
        // The coordinate goes through CoordinateUtils.wgsToGcj02 before it is stored. Every other
        // field is copied as it is. The last argument is always false for a freshly built point. A
        // null address stays null.
        return RecommendPointVO(
                CoordinateUtils.wgsToGcj02(LatLng(this.lat, this.lon)),
                address,
                deviceType,
                deviceTypeName,
                locationType,
                locationTypeName,
                order,
                pointType,
                pointTypeName,
                false)
    }
}
