/*
 * Renders one statistic as a rounded card, with the count large and bold in the given color above
 * a small label. Construct it with the values, then invoke it inside a composition. The caller's
 * modifier applies to the card itself, while the inner padding is fixed.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class VoiceprintStatCardContent(
    private val label: String,
    private val count: Int,
    private val color: Color,
    private val modifier: Modifier = androidx.compose.ui.Modifier,
) {
    @Composable
    operator fun invoke() {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.08f)),
        ) {
            androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The count is turned into text with toString, so 1200 shows as "1200" with no digit
            // grouping.
            Text(count.toString(), color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        }
        }
    }
}
