/*
 * Shows a type string as a small padded label in the onSecondaryContainer colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class KnowledgeGraphTypeLabel(
    private val type: String
) {

    @Composable
    operator fun invoke() {
        // No background is drawn here, so the text colour depends on whatever container wraps this
        // call for contrast.
        Text(
            text = type,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
