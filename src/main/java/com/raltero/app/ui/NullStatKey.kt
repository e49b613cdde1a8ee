/*
 * Function object that ignores its argument and always returns null.
 */
package com.raltero.app.ui

private object NullStatKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
