package com.raltero.app.ui

/** Lazy list item lambda that always returns null */
object NullItemKeySelector : Function1<Any?, Void?> {
    /**
     * Ignores the item; every call returns null.
     */
    override fun invoke(item: Any?): Void? { return null }
}
