/*
 * Composable lambda that shows a provider card's position as a centred, bold number in the theme's
 * primary colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

private class ProviderCardIndexLambda(private val index: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(Modifier, contentAlignment = Alignment.Center) {
            // index is zero-based, so it is shown plus one: index 0 appears as 1 and index 4 as 5.
            Text("${index + 1}", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
        }
    }
}
