/*
 * Function object that maps any item, null included, to null.
 */
package com.raltero.app.ui

internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
