package com.raltero.app.ui

class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Maps an index to its item's key. An index outside items throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
