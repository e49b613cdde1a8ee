/*
 * Returns null for any item, so every item shares the same null content type.
 */
package com.raltero.app.ui

internal object TicketItemNoContentType : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
