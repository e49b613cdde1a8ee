package com.raltero.app.ui

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Looks up the item at this position and returns its key; the index must be within items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
