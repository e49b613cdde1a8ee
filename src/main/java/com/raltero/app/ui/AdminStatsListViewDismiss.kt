/*
 * Clears the shared flag that the title row's first button sets.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class AdminStatsListViewDismiss(private val showUpgradeDialog: MutableState<Boolean>) {
    operator fun invoke() {
        showUpgradeDialog.value = false
    }
}
