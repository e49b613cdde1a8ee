package com.raltero.app.ui

/** Lazy list item key selector (index → key(items[index])) */
class ItemKeySelector(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Index must lie within items; key receives the element, not the index.
        return key.invoke(items[index])
    }
}
