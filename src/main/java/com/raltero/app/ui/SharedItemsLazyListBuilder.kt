/*
 * Fills a LazyListScope with one SharedItemCard per shared item, reading the same list by index
 * for the content and the content type.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.raltero.app.data.OrgShareItem

internal class SharedItemsLazyListBuilder(
    private val sharedItems: List<OrgShareItem>,
    private val onItemClick: (OrgShareItem) -> Unit,
) : (LazyListScope) -> Unit {
    

    override fun invoke(scope: LazyListScope) {
        val itemContent = SharedItemsItemContent(sharedItems, onItemClick)
        // With key set to null, rows are identified by position; every item gets a null content
        // type through SharedItemsDefaultContentType.
        scope.items(
            count = sharedItems.size,
            key = null,
            contentType = SharedItemsContentTypeLookup(SharedItemsDefaultContentType, sharedItems),
            itemContent = { index -> with(itemContent) { invoke(index) } },
        )
    }
}
