/*
 * Adapts a per-item content-type function into a lookup by list index.
 */
package com.raltero.app.ui

internal class TicketItemContentTypeOf<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return contentType.invoke(items[it])
    }
}
