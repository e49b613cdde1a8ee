/*
 * Renders a bold heading in the title-medium style as one lazy-list item, inset 16dp at the sides
 * and 8dp above and below.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme

internal object OlympiadScreenLambda4 {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The text is a fixed literal rather than a string resource, so it does not follow the
        // device locale.
        Text(
            "知识点列表", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    }
}
