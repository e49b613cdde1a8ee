/*
 * Callback that sets the shared approval flag to true; it never sets it back.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 显示审批对话框动作 */
class ShowApprovalDialogAction(
    private val showApprovalDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showApprovalDialog.value = true }
}
