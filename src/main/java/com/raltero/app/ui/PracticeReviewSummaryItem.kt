/*
 * Puts PracticeReviewSummaryCard in a full-width card with 14.dp corners as one lazy list item.
 * Its container colour is hard-coded instead of the theme surface used by the score and skill
 * items.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.PracticeReviewSummaryItem(
    summary: String
) {
    Card(
        Modifier.fillMaxWidth(),
        RoundedCornerShape(14.dp),
        CardDefaults.cardColors(containerColor = Color(4279903102))
    ) {
        PracticeReviewSummaryCard(summary)
    }
}
