/*
 * Renders the visit stat at a given index with VisitStatCard; the index must lie within items.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltero.app.data.VisitStat

internal class VisitStatItems(
    private val items: List<VisitStat>,
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        VisitStatCard(items[index])
    }
}
