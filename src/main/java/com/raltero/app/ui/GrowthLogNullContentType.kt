/*
 * Returns null for any item, which gives every row the same content type.
 */
package com.raltero.app.ui

internal object GrowthLogNullContentType : (Any) -> Any? {
    override fun invoke(o: Any) = null
}
