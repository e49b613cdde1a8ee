/*
 * Supplies the confirm-upgrade button text as RowScope content for a button slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val adminStatsConfirmUpgradeLabel: @Composable RowScope.() -> Unit = {
    Text("确认升级")
}
