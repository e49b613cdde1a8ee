/*
 * Supplies the bold title text reading plan management, for use in a slot that takes a plain
 * composable.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val PlanManagementScreenLambda1: @Composable () -> Unit = {
                Text("套餐管理", fontWeight = FontWeight.Bold)
}
