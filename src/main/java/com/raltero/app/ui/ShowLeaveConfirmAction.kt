/*
 * Callback that sets the shared leave-confirmation flag to true; it leaves nothing itself.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 显示退出确认对话框动作 */
class ShowLeaveConfirmAction(
    private val showLeaveConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showLeaveConfirm.value = true }
}
