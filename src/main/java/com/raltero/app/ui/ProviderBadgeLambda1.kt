/*
 * Draws a provider badge label made of displayName, a colon and the count, in small, medium-weight
 * primary text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ProviderBadgeLambda1(private val displayName: String, private val count: Int) {
    @Composable
    operator fun invoke() {
        // count is joined by plain string conversion, not formatNumber, so 12000 stays as 12000.
        Text(
            displayName + ": " + count,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
