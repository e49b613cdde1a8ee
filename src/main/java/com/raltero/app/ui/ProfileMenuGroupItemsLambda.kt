/*
 * Lists menu items as ProfileMenuItemRow entries separated by thin inset dividers. Each entry is
 * wrapped in key on its label, so Compose tracks rows by label rather than by position.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ProfileMenuGroupItemsLambda(
    private val items: List<ProfileMenuItem>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        items.forEachIndexed { index, item ->
            key(item.label) {
                ProfileMenuItemRow(item = item)
                // Dividers go only between rows: with three items they follow indexes 0 and 1, and
                // an empty list draws nothing.
                if (index < items.size - 1) {
                    Divider(
                        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
                        modifier = Modifier.padding(start = 56.dp)
                    )
                }
            }
        }
    }
}
