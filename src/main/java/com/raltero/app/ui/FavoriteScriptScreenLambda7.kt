/*
 * Draws a small 16 dp Delete icon tinted with the theme's error color at 60 percent opacity, so it
 * reads as a muted destructive action, while the hard-coded label gives screen readers a spoken
 * name.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

@Composable
internal fun FavoriteScriptScreenLambda7() {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = "删除",
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.error.copy(alpha = 0.6f)
    )
}
