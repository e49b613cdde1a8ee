/*
 * Turns a per-record key function into an index-based key lookup.
 */
package com.raltero.app.ui

private class SessionRecordsKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<SessionRecord>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
