/*
 * Draws a Refresh icon tinted with the theme's primary color; the null contentDescription makes
 * accessibility services treat it as decorative.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val StudentGrowthScreenLambda3: @Composable (() -> Unit) = { Icon(Icons.Filled.Refresh, contentDescription = null, tint = MaterialTheme.colorScheme.primary) }
