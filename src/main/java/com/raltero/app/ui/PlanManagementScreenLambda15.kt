/*
 * Shows an 18 dp delete icon that screen readers announce as delete. Unlike the edit and binding
 * icons, it is tinted with the theme's error color.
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

internal val PlanManagementScreenLambda15: @Composable () -> Unit = {
                Icon(Icons.Filled.Delete, "删除", Modifier.size(18.dp), tint = MaterialTheme.colorScheme.error)
}
