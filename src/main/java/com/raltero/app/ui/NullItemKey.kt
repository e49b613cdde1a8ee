package com.raltero.app.ui

// Default item key: no key for any item
object NullItemKey : (Any?) -> Any? {
    /**
     * Always null, so no item gets its own key.
     */
    override fun invoke(item: Any?): Nothing? = null
}
