/*
 * Forwards every argument unchanged to OrgQuickEntry, so the caller's modifier decides sizing and
 * placement and onClick runs whatever action the caller chose.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
private fun QuickEntryCallLambda(
    icon: ImageVector,
    label: String,
    desc: String,
    bgColor: Color,
    iconTint: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
            OrgQuickEntry(
                icon = icon,
                label = label,
                desc = desc,
                bgColor = bgColor,
                iconTint = iconTint,
                modifier = modifier,
                onClick = onClick
            )
}
