/*
 * Holds one page of a paged response and turns it, item by item, into a PageWrapperVO.
 */
package com.lanvitor.android.iov.network.model

import com.lanvitor.android.iov.network.transform.Transformable

data class PageWrapperDTO<out T : Transformable<R>, R>(
        private val currentIndex: Long,
        private val nextIndex: Long,
        private val pageSize: Long,
        private val preIndex: Long,
        private val totalNumber: Long,
        private val totalPage: Long,
        private val hasNext: Boolean,
        private var items: List<T> = listOf(),
        private var extra: HashMap<String, Any>?
) : Transformable<PageWrapperVO<R>> {
    override fun transform(): PageWrapperVO<R> {
        // The paging numbers pass through unchanged. Each item is transformed in order. A null
        // extra becomes an empty HashMap, so the result's extra is never null.
        return PageWrapperVO(currentIndex, nextIndex, pageSize, preIndex, totalNumber,
                totalPage, hasNext, items.map { it.transform() }, extra ?: HashMap())
    }
}
