/*
 * Fills a lazy list from the groups in their given order. Each group gets one header item, then
 * one card per HelpItem, with no keys and a shared null content type.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class HelpGuideLazyListBuilder(
    private val groups: List<HelpGroup>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        groups.forEach { group ->
            lazyColumn.item { HelpGroupHeaderItem(group)(this) }
            lazyColumn.items(
                count = group.items.size,
                key = null,
                contentType = HelpGroupContentTypeMapper(HelpGroupNoContentType, group.items),
                itemContent = { index -> HelpGroupItemContent(group.items)(this, index) },
            )
        }
        // One empty item is appended after all groups. For example, groups of 3 and 2 items give 2
        // headers, 5 cards and this item, 8 entries in all.
        lazyColumn.item { }
    }
}
