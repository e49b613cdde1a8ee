/*
 * Composable row that renders the members section inside a lazy list item. It reads the member
 * list and the membership state through property delegates, so a change to either recomposes this
 * row. It then passes the list, the admin flag and a member-management callback to MembersSection.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.raltero.app.data.OrgMember
import com.raltero.app.data.OrgMembershipState

internal class OrgScreenMembersItem(
    private val members: State<List<OrgMember>>,
    private val orgState: State<OrgMembershipState>,
    private val showMemberManageDialog: MutableState<OrgMember?>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        val membersList by members
        val state by orgState
        // Derived from the delegated state, so it is re-read on every recomposition.
        val isAdmin = state.isAdmin
        // Created once and kept across recompositions
        val memberCallback = remember {
            // The callback gets the same MutableState<OrgMember?> reference the screen holds, not
            // a copy of its value.
            MemberManageCallback(showMemberManageDialog)
        }

        MembersSection(
            members = membersList,
            isAdmin = isAdmin,
            onManageMember = memberCallback
        )
    }
}
