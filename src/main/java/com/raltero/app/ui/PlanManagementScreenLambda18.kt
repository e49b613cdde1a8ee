/*
 * Label text reading plan name, for a plain composable slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PlanManagementScreenLambda18: @Composable () -> Unit = {
                Text("套餐名称")
}
