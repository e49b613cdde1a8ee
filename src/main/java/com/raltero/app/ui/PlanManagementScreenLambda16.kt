/*
 * Label text reading save, with a RowScope receiver so it fits a button's content slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PlanManagementScreenLambda16: @Composable RowScope.() -> Unit = {
                Text("保存")
}
