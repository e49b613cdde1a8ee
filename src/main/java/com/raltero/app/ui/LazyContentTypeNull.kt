package com.raltero.app.ui

// Default content type: every item has none
object LazyContentTypeNull : (Any?) -> Any? {
    /**
     * Returning null puts every row in one type, so any row may reuse another row's composition.
     */
    override operator fun invoke(item: Any?): Any? {
        return null
    }
}
