/*
 * Holds the arguments for a QuickEntry call and passes all four unchanged when Content is
 * composed, so clicks go to the handler captured at construction.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class QuickEntryUpdateScope(
    private val icon: ImageVector,
    private val label: String,
    private val color: Color,
    private val onClick: () -> Unit,
) {
    @Composable
    fun Content() {
        QuickEntry(
                icon = icon,
                label = label,
                color = color,
                onClick = onClick,
            )
        }
}
