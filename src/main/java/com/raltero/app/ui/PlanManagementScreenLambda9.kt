/*
 * Emits the fixed warning text asking to confirm deleting this plan, which cannot be undone.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PlanManagementScreenLambda9 {
    @Composable
    operator fun invoke() {
        Text("确认删除此套餐？删除后不可恢复。")
    }
}
