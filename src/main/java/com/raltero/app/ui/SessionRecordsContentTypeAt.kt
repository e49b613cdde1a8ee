/*
 * Adapts a per-record content type function into an index-based lookup over items.
 */
package com.raltero.app.ui

private class SessionRecordsContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<SessionRecord>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
