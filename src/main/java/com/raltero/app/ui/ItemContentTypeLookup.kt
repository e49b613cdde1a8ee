/*
 * Finds a content type by passing the element at index to contentType.
 */
package com.raltero.app.ui

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
