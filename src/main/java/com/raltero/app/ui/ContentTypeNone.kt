/*
 * Maps every item to a null content type, whatever the item is.
 */
package com.raltero.app.ui

object ContentTypeNone : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
