/*
 * Draws the overall summary block: a header row with a star icon and a title, then the summary
 * paragraph. The text is white rather than a theme colour. PracticeReviewSummaryItem, which wraps
 * it, sets a fixed container colour instead of the theme surface.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star

@Composable
internal fun ColumnScope.PracticeReviewSummaryCard(summary: String) {
    Column(Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Filled.Star,
                null,
                Modifier.size(16.dp),
                Color(4294929205)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                "总体评价",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // This gap is 6.dp, against 10.dp in the skill card.
        Spacer(Modifier.height(6.dp))
        Text(
            summary,
            color = Color.White.copy(alpha = 0.95f),
            fontSize = 14.sp,
            lineHeight = 22.sp
        )
    }
}
