/*
 * Reports whether the list is scrolled near its end.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState

private class SessionRecordsLoadMoreCondition(
    private val listState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        val total = listState.layoutInfo.totalItemsCount
        // With 20 items, the result is true once index 17 or later is visible. An empty list
        // always gives false.
        return lastVisible >= total - 3 && total > 0
    }
}
