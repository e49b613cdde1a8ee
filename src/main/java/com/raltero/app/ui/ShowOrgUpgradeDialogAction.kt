/*
 * Callback passed to OrgStatusCard that sets the shared upgrade-dialog flag to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 显示升级组织对话框动作 */
class ShowOrgUpgradeDialogAction(
    private val showOrgUpgradeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showOrgUpgradeDialog.value = true }
}
