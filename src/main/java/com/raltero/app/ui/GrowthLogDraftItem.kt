/*
 * Renders the recognition draft as a card tinted with the accent color. The card body comes from
 * GrowthDraftCardContent, which receives the draft, the deepMode flag and the view model.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.viewmodel.StudentGrowthViewModel

/** 智能识别草稿卡片。 */
internal class GrowthLogDraftItem(
    private val draft: StudentGrowthLog,
    private val deepMode: Boolean,
    private val viewModel: StudentGrowthViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // An accent alpha of 0.08f keeps the tint faint, so the draft card stands apart from log
        // cards, which use the default card colors.
        Card(
            colors = CardDefaults.cardColors(containerColor = StudentGrowthColors.accent().copy(alpha = 0.08f)),
            content = { GrowthDraftCardContent(draft, deepMode, viewModel)(this) },
        )
    }
}
