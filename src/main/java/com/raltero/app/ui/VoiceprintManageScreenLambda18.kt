/*
 * Draws the filled Delete icon, described as 删除 (Delete) for accessibility and tinted with the
 * theme's error color.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

internal object VoiceprintManageScreenLambda18 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "删除",
            tint = MaterialTheme.colorScheme.error.copy(alpha = 0.7f),
        )
    }
}
