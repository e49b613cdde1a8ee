/*
 * Renders one map entry as a lazy-list item card, passing the entry's key and value as the card's
 * first two arguments.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class EntryRowItem(
    private val entry: Map.Entry<String, String>,
    private val index: Int,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // The third argument is true only for the entry at index 0.
        StructuredReportCard(entry.key, entry.value, index == 0)
    }
}
