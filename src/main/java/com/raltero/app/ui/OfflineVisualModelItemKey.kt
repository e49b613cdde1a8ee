/*
 * Adapts a per-model key function to the index-based key lambda that LazyListScope.items expects.
 */
package com.raltero.app.ui

import com.raltero.app.engine.visual.VisualModelId

class OfflineVisualModelItemKey(
    private val key: (VisualModelId) -> Any,
    private val items: List<VisualModelId>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
