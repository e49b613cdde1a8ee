/*
 * Binds an item to onItemClick, yielding a no-argument handler that passes that item.
 */
package com.raltero.app.ui

import com.raltero.app.data.OrgShareItem

internal class SharedItemClickAction(
    private val onItemClick: (OrgShareItem) -> Unit,
    private val item: OrgShareItem,
) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
