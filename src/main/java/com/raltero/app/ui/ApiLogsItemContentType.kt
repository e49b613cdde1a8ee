/*
 * Maps a list index to a content type by applying the function to that entry.
 */
package com.raltero.app.ui

internal class ApiLogsItemContentType(
    private val contentType: (ApiLogEntry) -> Any?,
    private val items: List<ApiLogEntry>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
