package com.raltero.app.ui

/**
 * Maps a list index to the key of that item; out-of-range indexes throw.
 */
class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
