/*
 * Renders the card for one index of items, giving each card a click handler bound to its own item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltero.app.data.OrgShareItem

internal class SharedItemsItemContent(
    private val items: List<OrgShareItem>,
    private val onItemClick: (OrgShareItem) -> Unit,
) {
    

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Because remember is keyed on onItemClick and item, the same handler object is kept
        // across recompositions until either of them changes.
        val onClick = remember(onItemClick, item) { SharedItemClickAction(onItemClick, item) }
        SharedItemCard(item = item, onClick = onClick)
    }
}
