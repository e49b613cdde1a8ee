/*
 * Draws one icon, tinted and centered in a Box, using the icon, label and color fixed at
 * construction.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class QuickEntryIconContent(
    private val icon: ImageVector,
    private val label: String,
    private val color: Color,
) {
    @Composable
    fun Content() {
            Box(contentAlignment = Alignment.Center) {
                // The label serves as the icon's accessibility description, and the icon stays 26
                // dp whatever the Box's size.
                Icon(
                    imageVector = icon,
                    contentDescription = label,
                    modifier = Modifier.size(26.dp),
                    tint = color,
                )
            }
        }
}
