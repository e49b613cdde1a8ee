/*
 * Shows an 18 dp edit icon that screen readers announce as edit. It sets no tint, so it uses the
 * surrounding content color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit

internal val PlanManagementScreenLambda13: @Composable () -> Unit = {
                Icon(Icons.Filled.Edit, "编辑", Modifier.size(18.dp))
}
