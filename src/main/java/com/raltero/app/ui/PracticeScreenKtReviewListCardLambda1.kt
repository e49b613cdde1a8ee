/*
 * Draws the body of a review list card: a header row with a tinted icon and bold title, then one
 * numbered row per item. The class holds the four values. Its invoke takes a ColumnScope it never
 * uses and lays out its own padded Column instead. An empty items list leaves only the header and
 * the 8dp gap below it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class PracticeScreenKtReviewListCardLambda1(
    private val items: List<String>,
    private val icon: ImageVector,
    private val accentColor: Color,
    private val title: String
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(Modifier.padding(14.dp)) {
            // Vertical centering lines the 16dp icon up with the middle of the 14sp title.
            Row(verticalAlignment = Alignment.Companion.CenterVertically) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = accentColor
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = title,
                    color = accentColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Companion.Bold
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Numbering shows index + 1, so the zero-based index becomes a one-based label; the
            // third item shows "3.".
            items.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                    verticalAlignment = Alignment.Companion.Top
                ) {
                    Text(
                        text = "${index + 1}.",
                        color = accentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Companion.Bold
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Item text uses the theme's onSurface colour rather than the accent, and its
                    // 20sp line height spaces wrapped lines.
                    Text(
                        text = item,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }
            }
        }
    }
}
