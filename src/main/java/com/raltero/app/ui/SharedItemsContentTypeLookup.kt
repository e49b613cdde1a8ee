/*
 * Turns an item-to-content-type function into an index lookup over items; an out-of-range index
 * throws.
 */
package com.raltero.app.ui

import com.raltero.app.data.OrgShareItem

internal class SharedItemsContentTypeLookup(
    private val contentType: (OrgShareItem) -> Any?,
    private val items: List<OrgShareItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
