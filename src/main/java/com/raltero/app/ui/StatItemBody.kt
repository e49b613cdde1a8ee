/*
 * Passes its three arguments unchanged to StatItem.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
private fun statItemBody(value: Int, label: String, icon: ImageVector) {
    StatItem(value, label, icon)
}
