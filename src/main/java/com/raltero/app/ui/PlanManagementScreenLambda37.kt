/*
 * Button content that receives the button's RowScope and emits only the fixed "add" label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PlanManagementScreenLambda37 {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text("添加")
    }
}
