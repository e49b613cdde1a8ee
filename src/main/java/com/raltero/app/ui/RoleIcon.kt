/*
 * Composable 12 dp check-circle icon whose tint depends on the selected role string.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RoleIcon(
    private val selectedRole: String
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // "client", "role_3", "role_4" and "role_5" each take a tone from ThemeColors, with
        // "client" picked by pickThemeColor from two Long color values. "professional" and any
        // unknown or empty key fall back to the color scheme's primary.
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = when (selectedRole) {
                "client" -> ThemeColors.pickThemeColor(4287669422L, 4289773253L)
                "professional" -> MaterialTheme.colorScheme.primary
                "role_3" -> ThemeColors.plumTone()
                "role_4" -> ThemeColors.burgundyTone()
                "role_5" -> ThemeColors.masteredAccentTone()
                else -> MaterialTheme.colorScheme.primary
            }
        )
    }
}
