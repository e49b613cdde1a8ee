package com.raltero.app.ui

// Maps an index to the content type of the item at that position
class LazyContentTypeProxy(val contentType: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    /**
     * Same bound as the key proxy: the index must fall within the captured list.
     */
    override operator fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
