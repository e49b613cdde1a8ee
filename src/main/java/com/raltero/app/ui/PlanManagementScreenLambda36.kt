/*
 * Composable that emits one fixed text label, the organization ID caption.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PlanManagementScreenLambda36 {
    @Composable
    operator fun invoke() {
        Text("组织ID")
    }
}
