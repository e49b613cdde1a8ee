/*
 * Passes icon, label and value unchanged to GrowthStatItem, so the layout and formatting of a stat
 * are decided there.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
private fun GrowthStatItemCallLambda(icon: ImageVector, label: String, value: String) {
                GrowthStatItem(
                    icon = icon,
                    label = label,
                    value = value
                )
}
