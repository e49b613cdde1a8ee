/*
 * Composable badge label that draws a fixed Chinese text in the theme's primary color with the
 * small label typography.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val TeamMembersScreenLambda13: @Composable () -> Unit = {
    val badgeModifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
    val labelStyle = MaterialTheme.typography.labelSmall
    val primaryColor = MaterialTheme.colorScheme.primary
    Text(text = "管理员", color = primaryColor, style = labelStyle, modifier = badgeModifier)
}
