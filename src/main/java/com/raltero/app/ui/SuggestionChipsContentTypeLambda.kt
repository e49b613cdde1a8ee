/*
 * Adapts a per-item contentType function to the index-based form a lazy grid needs by looking up
 * items[i]. i must be a valid index.
 */
package com.raltero.app.ui

class SuggestionChipsContentTypeLambda(
    private val contentType: (t: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
