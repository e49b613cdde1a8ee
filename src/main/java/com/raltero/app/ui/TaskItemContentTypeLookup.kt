/*
 * Maps a lazy list index to the content type of the task there, using the supplied function.
 */
package com.raltero.app.ui

import com.raltero.app.data.DispatchTask

internal class TaskItemContentTypeLookup(
    private val contentType: (DispatchTask) -> Any?,
    private val items: List<DispatchTask>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
