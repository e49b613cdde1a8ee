/*
 * Maps a grid index to its item's key through items[i]. i must be a valid index into items.
 */
package com.raltero.app.ui

class SuggestionChipsItemKeyLambda(
    private val key: (t: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
