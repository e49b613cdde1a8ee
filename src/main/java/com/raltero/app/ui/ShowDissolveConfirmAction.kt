/*
 * Callback that sets the shared dissolve-confirmation flag to true; it dissolves nothing itself.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 显示解散确认对话框动作 */
class ShowDissolveConfirmAction(
    private val showDissolveConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showDissolveConfirm.value = true }
}
