/*
 * Content-type function that returns null for every item, so all cards share one content type.
 */
package com.raltero.app.ui

internal object HelpGroupNoContentType : (HelpItem?) -> Nothing? {
    override fun invoke(item: HelpItem?): Nothing? = null
}
