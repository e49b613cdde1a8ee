/*
 * Looks up the item at an index and returns key applied to it.
 */
package com.raltero.app.ui

class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = key(items[p1])
}
