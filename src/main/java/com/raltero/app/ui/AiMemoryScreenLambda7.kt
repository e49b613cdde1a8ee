package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Small "删除" (delete) icon, tinted with a theme color at 40% strength.
 */
internal val AiMemoryScreenLambda7: @Composable () -> Unit = {
    Icon(
        Icons.Default.Delete,
        "删除",
        Modifier.size(16.dp),
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
    )
}
