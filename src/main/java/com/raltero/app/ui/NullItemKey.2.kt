package com.raltero.app.ui

/**
 * Key function that gives null for every item, whatever its value.
 */
object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
