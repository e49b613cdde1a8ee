package com.raltero.app.ui

import com.raltero.app.data.DispatchTask

// Maps a lazy list index to the key of the item at that index
internal class TaskItemKeyLookup(
    private val key: (DispatchTask) -> Any,
    private val items: List<DispatchTask>
) : (Int) -> Any {
    /**
     * items[index] throws for an out-of-range index, so items must be the list the lazy list
     * counts.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
