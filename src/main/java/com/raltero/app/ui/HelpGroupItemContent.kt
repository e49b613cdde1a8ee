/*
 * Renders the help card at a given index of a group's items, as the per-index content of a lazy
 * items block.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class HelpGroupItemContent(
    private val items: List<HelpItem>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        HelpCard(items[index])
    }
}
