/*
 * Supplies the submit button label, and its RowScope receiver matches a Material3 button's content
 * slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val adminGrantQuotaSubmitLabel: @Composable RowScope.() -> Unit = {
    Text("授予配额")
}
