package com.raltero.app.ui

import com.raltero.app.viewmodel.EditableSegment

// Helper to create contentType lambda for items
internal class SegmentContentTypeLambda(
    private val items: List<EditableSegment>,
) : (Int) -> Any? {
    /**
     * Reading the item fails on an out-of-range index. Returning null gives every row the same
     * content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
