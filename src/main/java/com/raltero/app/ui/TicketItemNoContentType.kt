package com.raltero.app.ui

/**
 * Returns null for every item, so all rows share one content type.
 */
private object TicketItemNoContentType : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
