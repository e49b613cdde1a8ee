/*
 * Callback used by SubOrgsItem that sets the shared create-sub-organization flag to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 显示创建子组织对话框动作 */
class ShowCreateSubOrgDialogAction(
    private val showCreateSubOrgDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showCreateSubOrgDialog.value = true }
}
