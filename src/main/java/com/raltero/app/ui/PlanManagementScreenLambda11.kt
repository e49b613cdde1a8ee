/*
 * Draws a small tag reading default in the theme's tertiary color, with the same 11 sp size and 6
 * by 2 dp padding as the free tag.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val PlanManagementScreenLambda11: @Composable () -> Unit = {
                Text("默认", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.tertiary, fontSize = 11.sp)
}
