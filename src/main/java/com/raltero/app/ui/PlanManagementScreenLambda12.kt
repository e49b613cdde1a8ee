/*
 * Draws a small tag reading delisted in the theme's error color, sized and padded like the free
 * and default tags so they line up.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val PlanManagementScreenLambda12: @Composable () -> Unit = {
                Text("已下架", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.error, fontSize = 11.sp)
}
