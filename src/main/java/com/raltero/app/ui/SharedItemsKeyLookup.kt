/*
 * Turns an item-to-key function into an index lookup over items, for lazy list keys.
 */
package com.raltero.app.ui

import com.raltero.app.data.OrgShareItem

internal class SharedItemsKeyLookup(
    private val key: (OrgShareItem) -> Any,
    private val items: List<OrgShareItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
