/*
 * Maps a list index to an item key by applying the function to that entry.
 */
package com.raltero.app.ui

internal class ApiLogsItemKey(
    private val key: (ApiLogEntry) -> Any,
    private val items: List<ApiLogEntry>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
