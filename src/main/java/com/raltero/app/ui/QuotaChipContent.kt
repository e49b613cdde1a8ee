/*
 * Renders a label and a value side by side as a compact row, usable wherever a no-argument
 * composable is expected; the label is smaller and muted, and the value is slightly larger and
 * medium weight.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class QuotaChipContent(private val label: String, private val value: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Vertical centering keeps the 10sp and 11sp texts aligned on one line.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onSurfaceVariant at 10sp makes the label read as secondary to the value.
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 10.sp
            )
            // A fixed 4dp gap separates the label from the value.
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 11.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            )
        }
    }
}
