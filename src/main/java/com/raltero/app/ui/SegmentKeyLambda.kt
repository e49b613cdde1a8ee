package com.raltero.app.ui

import com.raltero.app.viewmodel.EditableSegment

// Helper to create key lambda for items
internal class SegmentKeyLambda(
    private val key: (Int, EditableSegment) -> Any,
    private val items: List<EditableSegment>,
) : (Int) -> Any {
    /**
     * The index must lie within items. The key function receives both the position and the
     * segment.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
