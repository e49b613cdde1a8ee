/*
 * Draws a Close icon tinted with proseColor(); its null contentDescription makes accessibility
 * services treat it as decorative.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

internal val StudentGrowthScreenLambda7: @Composable (() -> Unit) = { Icon(Icons.Filled.Close, contentDescription = null, tint = proseColor()) }
