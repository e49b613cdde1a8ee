/*
 * Renders a result string as small body text with 12 dp padding, placed inside a card's column.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

/** Card 内的结果文本 */
@Composable
internal fun ColumnScope.VoiceprintResultCard(result: String) {
    // Matches the message card's padding and style.
    Text(result, modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodySmall)
}
