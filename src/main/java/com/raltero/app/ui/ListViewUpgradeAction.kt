package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.AdminStatsViewModel

/**
 * Starts an upgrade for the given phone numbers and closes the upgrade dialog.
 */
internal class ListViewUpgradeAction(
    private val viewModel: AdminStatsViewModel,
    private val upgradeResult: MutableState<String>,
    private val showUpgradeDialog: MutableState<Boolean>,
) : (List<String>, String) -> Unit {

    override fun invoke(phones: List<String>, level: String) {
        viewModel.upgradeMembersByPhone(phones, level, ListViewUpgradeResultCallback(upgradeResult))
        // The dialog closes without waiting for the callback, which writes upgradeResult whenever
        // it runs.
        showUpgradeDialog.value = false
    }
}
