/*
 * Emits the fixed "delete plan" title text, with no styling of its own.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PlanManagementScreenLambda8 {
    @Composable
    operator fun invoke() {
        Text("删除套餐")
    }
}
