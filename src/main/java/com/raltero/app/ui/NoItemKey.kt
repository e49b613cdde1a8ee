/*
 * A key function that ignores its argument and always returns null.
 */
package com.raltero.app.ui

object NoItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
