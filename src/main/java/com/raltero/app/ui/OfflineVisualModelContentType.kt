/*
 * Gives every item a null content type, so all rows share one type.
 */
package com.raltero.app.ui

object OfflineVisualModelContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
