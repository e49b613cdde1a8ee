/*
 * Turns a per-item key function into a lookup by list index.
 */
package com.raltero.app.ui

private class TicketItemKeyOf<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any {
    override fun invoke(it: Int): Any {
        return key.invoke(items[it])
    }
}
