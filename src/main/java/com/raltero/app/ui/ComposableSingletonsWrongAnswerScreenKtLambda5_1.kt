/*
 * Shows a 16 dp share icon, described as 分享 ("share") for accessibility.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ComposableSingletonsWrongAnswerScreenKtLambda5_1() {
    // The tint is the theme's onSurface colour at half alpha, so the icon looks secondary and
    // follows the active light or dark scheme.
    Icon(Icons.Default.Share, "分享", modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
}
