/*
 * Composes one row of a member list: it looks up the member by index and shows it in MemberCard
 * with the current admin flag. For admins, a click stores that member in selectedMember and then
 * sets showManageDialog to true. The caller owns both MutableStates and reads them to open the
 * manage dialog.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.raltero.app.data.OrgMember
import com.raltero.app.data.OrgMembershipState

internal class MemberItemContent(
    private val items: List<OrgMember>,
    private val orgState: State<OrgMembershipState>,
    private val selectedMember: MutableState<OrgMember?>,
    private val showManageDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val member = items[index]
        val isAdmin = orgState.value.isAdmin
        // The handler checks orgState again when clicked, not the isAdmin value read during
        // composition, so losing admin rights later stops the dialog from opening. It is
        // remembered per orgState and member, so each member row keeps its own handler.
        val onMemberClick = remember(orgState, member) {
            {
                if (orgState.value.isAdmin) {
                    selectedMember.value = member
                    showManageDialog.value = true
                }
            }
        }
        MemberCard(member = member, isAdmin = isAdmin, onClick = onMemberClick)
    }
}
