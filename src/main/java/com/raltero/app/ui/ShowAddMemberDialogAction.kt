/*
 * Callback that sets the shared add-member flag to true; repeat calls leave it true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 显示添加成员对话框动作 */
class ShowAddMemberDialogAction(
    private val showAddMemberDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showAddMemberDialog.value = true }
}
