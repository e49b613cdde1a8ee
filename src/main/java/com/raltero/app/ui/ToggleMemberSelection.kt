/*
 * Row click handler that flips the member's selection: the userId is removed from the selected set
 * if present and added otherwise, assigning a new set to the state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.OrgMember

internal class ToggleMemberSelection(
    private val member: OrgMember,
    private val selectedMemberIds: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        selectedMemberIds.value = if (selectedMemberIds.value.contains(member.userId)) {
            selectedMemberIds.value - member.userId
        } else {
            selectedMemberIds.value + member.userId
        }
    }
}
