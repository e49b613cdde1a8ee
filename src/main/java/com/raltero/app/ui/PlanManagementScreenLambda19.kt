/*
 * Label text reading plan description, for a plain composable slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PlanManagementScreenLambda19: @Composable () -> Unit = {
                Text("套餐描述")
}
