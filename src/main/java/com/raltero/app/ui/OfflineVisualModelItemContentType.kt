/*
 * Adapts a per-item content-type function to an index-based lambda by looking up the index in
 * items.
 */
package com.raltero.app.ui

import com.raltero.app.engine.visual.VisualModelId

class OfflineVisualModelItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<VisualModelId>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
