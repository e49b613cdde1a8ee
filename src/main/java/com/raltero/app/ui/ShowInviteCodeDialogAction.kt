/*
 * Callback passed to OrgStatusCard that sets the shared invite-code flag to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 显示邀请码对话框动作 */
class ShowInviteCodeDialogAction(
    private val showInviteCodeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showInviteCodeDialog.value = true }
}
