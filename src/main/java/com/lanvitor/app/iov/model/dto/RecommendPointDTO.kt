/*
 * Carries recommended points for one vin and turns them into RecommendPointVOs.
 */
package com.lanvitor.app.iov.model.dto

import com.lanvitor.android.iov.network.transform.Transformable
import com.lanvitor.app.iov.model.vo.RecommendPointVO

data class RecommendPointDTO(
        val items: List<Item>,
        // vin
        val vin: String
) : Transformable<List<RecommendPointVO>> {
    override fun transform(): List<RecommendPointVO> {
        // Item order is kept, vin is dropped, and an empty items list gives an empty list.
        val itemsVo = items.map { item ->
            item.transform()
        }
        return itemsVo
    }
}
