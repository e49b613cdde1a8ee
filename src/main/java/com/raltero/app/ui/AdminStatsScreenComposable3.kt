/*
 * Composable lambda that draws the outlined Refresh icon at a fixed 18 dp size.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A null contentDescription gives the icon no accessibility label of its own, so it adds nothing
 * for screen readers to announce.
 */
internal val AdminStatsScreenComposable3 = @Composable { Icon(Icons.Outlined.Refresh, contentDescription = null, modifier = Modifier.size(18.dp)) }
