/*
 * Draws one variant-question card from an OlympiadVariant: a header with the numbered label and
 * right-aligned difficulty stars, then the question text, then a button that shows or hides the
 * analysis and answer. The class captures the variant and index, and invoke reads them on each
 * composition. The only local state is the remembered reveal flag, which starts hidden.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.OlympiadVariant

/**
 * The index is shown exactly as passed, with no offset added.
 */
class OlympiadVariantCardLambda1(private val variant: OlympiadVariant, private val index: Int) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "变式题 $index",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary
                )
                // Weight 1f takes all leftover row width, pushing the stars to the right edge.
                Spacer(Modifier.weight(1f))
                // One star per difficulty level, clamped to 1..5
                repeat(variant.difficulty.coerceIn(1, 5)) {
                    // A difficulty of 7 yields five stars, while 0 or a negative value still
                    // yields one; the null description leaves each star decorative.
                    Icon(Icons.Default.Star, null, Modifier.size(12.dp), tint = ThemeColors.warmTone)
                }
            }
            Spacer(Modifier.height(8.dp))
            Text(variant.content, style = MaterialTheme.typography.bodyMedium)
            // Remembered so the flag survives recomposition; it starts false and resets when the
            // card leaves composition.
            var showA by remember { mutableStateOf(false) }
            Spacer(Modifier.height(8.dp))
            // Flipping the state triggers recomposition, which swaps the button label and adds or
            // drops the two texts below.
            TextButton(onClick = { showA = !showA }) { Text(if (showA) "收起" else "查看答案") }
            if (showA) {
                Text(
                    "解析：${variant.analysis}",
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 4.dp)
                )
                Text(
                    "答案：${variant.answer}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
        }
    }
}
