package com.raltero.app.ui

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Returns the content type of the item at this position; the index must be within items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
