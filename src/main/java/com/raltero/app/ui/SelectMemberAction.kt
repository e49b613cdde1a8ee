/*
 * Callback that stores the chosen OrgMember in a shared nullable state, replacing any member
 * stored before.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.OrgMember

/** 选择成员动作（显示管理对话框） */
class SelectMemberAction(
    private val showMemberManageDialog: MutableState<OrgMember?>
) : (OrgMember) -> Unit {
    override fun invoke(member: OrgMember) { showMemberManageDialog.value = member }
}
