/*
 * Shows an 18 dp group icon that screen readers announce as organization binding. It sets no
 * explicit tint, so it uses the surrounding content color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GroupWork
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val PlanManagementScreenLambda14: @Composable () -> Unit = {
                Icon(Icons.Filled.GroupWork, "组织绑定", Modifier.size(18.dp))
}
