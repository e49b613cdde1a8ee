/*
 * Lazy-list item that lays out two stat columns side by side across the full width, spaced evenly
 * with SpaceAround and centered vertically.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal val AgentCenterScreenLambda11: @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each column stacks a bold titleLarge value text over a bodySmall caption, centered
        // horizontally; only the value color differs between the two columns.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("", color = Color(0xFFF59E0B), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            Text("\u5f85\u529e", color = Color(0xFF64748B), style = MaterialTheme.typography.bodySmall)
        }
        // The second column has the same structure as the first; a column added in the same way
        // gets the same equal SpaceAround gaps as the existing ones.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("", color = Color(0xFF10B981), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            Text("\u5df2\u5b8c\u6210", color = Color(0xFF64748B), style = MaterialTheme.typography.bodySmall)
        }
    }
}
