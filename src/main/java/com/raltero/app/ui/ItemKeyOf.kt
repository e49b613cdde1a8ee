/*
 * Maps a list index to the key of the item at that position.
 */
package com.raltero.app.ui

class ItemKeyOf(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(it: Int): Any = key(items[it])
}
