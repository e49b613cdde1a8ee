/*
 * Shows a delete icon tinted with the theme's error colour to mark a destructive action, with a
 * Chinese content description so accessibility services can announce it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

internal val DocumentScanLambda55: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Delete,
        contentDescription = "删除",
        tint = MaterialTheme.colorScheme.error,
    )
}
