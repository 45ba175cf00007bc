/*
 * Mutable page built by PageWrapperDTO.transform, holding the paging fields, the transformed items
 * and a non-null extra map.
 */
package com.lanvitor.android.iov.network.model

data class PageWrapperVO<T>(
        var currentIndex: Long,
        var nextIndex: Long,
        var pageSize: Long,
        var preIndex: Long,
        var totalNumber: Long,
        var totalPage: Long,
        var hasNext: Boolean,
        var items: List<T>,
        var extra: HashMap<String, Any>
)
