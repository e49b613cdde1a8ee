/*
 * Draws one history entry: the index picks a log from items, and GrowthLogCardContent fills a
 * full-width card with it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.viewmodel.StudentGrowthViewModel

internal class GrowthLogItemContent(
    private val items: List<StudentGrowthLog>,
    private val viewModel: StudentGrowthViewModel,
) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        // The lazy list supplies an index below items.size, because GrowthLogTabList uses this
        // same list for its count.
        val log = items[index]
        Card(modifier = Modifier.fillMaxWidth(), content = { GrowthLogCardContent(log, viewModel)(this) })
    }
}
