/*
 * Fills a lazy list with one row per VisualModelId constant, in enum declaration order.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.visual.VisualModelId
import kotlinx.coroutines.CoroutineScope

class OfflineVisualModelListContent(
    private val statuses: MutableState<Map<VisualModelId, Boolean>>,
    private val progress: MutableState<Map<VisualModelId, Float>>,
    private val downloading: MutableState<VisualModelId?>,
    private val scope: CoroutineScope,
    private val context: Context
) {
    fun content(listScope: LazyListScope) {
        // The key lookup, the content-type lookup and itemContent all index this same list, so a
        // given index always refers to the same model in all three.
        val items = VisualModelId.values().toList()
        listScope.items(
            count = items.size,
            key = OfflineVisualModelItemKey(OfflineVisualModelKey, items),
            contentType = OfflineVisualModelItemContentType(OfflineVisualModelContentType, items),
            itemContent = { index -> OfflineVisualModelItem(items, statuses, progress, downloading, scope, context).Content(index) }
        )
    }
}
