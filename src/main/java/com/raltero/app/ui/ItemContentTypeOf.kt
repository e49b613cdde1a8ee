/*
 * Maps a list index to the content type of the item at that position.
 */
package com.raltero.app.ui

class ItemContentTypeOf(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(it: Int): Any = contentType(items[it])
}
