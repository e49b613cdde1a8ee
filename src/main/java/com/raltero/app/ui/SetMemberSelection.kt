/*
 * Checkbox handler that adds the member's userId to the selected set when checked and removes it
 * otherwise; a repeated value leaves the set's contents unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.OrgMember

internal class SetMemberSelection(
    private val member: OrgMember,
    private val selectedMemberIds: MutableState<Set<String>>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        selectedMemberIds.value = if (checked) {
            selectedMemberIds.value + member.userId
        } else {
            selectedMemberIds.value - member.userId
        }
    }
}
