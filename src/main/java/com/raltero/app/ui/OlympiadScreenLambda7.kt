/*
 * Wraps the intro block from OlympiadScreenLambda6 in a rounded, tinted Card that forms a single
 * lazy-list item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme

internal object OlympiadScreenLambda7 {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The container is primaryContainer at 30% opacity with 14dp corners. The 16dp padding
        // comes after fillMaxWidth in the chain, so it insets the card from the item's edges.
        Card(
            shape = RoundedCornerShape(14.dp),
            modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)),
            content = { with(OlympiadScreenLambda6) { invoke() } }
        )
    }
}
