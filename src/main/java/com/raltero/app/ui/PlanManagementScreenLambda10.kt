/*
 * Draws a small tag reading free: 11 sp text in the theme's primary color, with 6 dp of horizontal
 * and 2 dp of vertical padding.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val PlanManagementScreenLambda10: @Composable () -> Unit = {
                Text("免费", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.primary, fontSize = 11.sp)
}
