/*
 * Builds the actions for the member held in selectedMember through the composer passed to invoke.
 * An action built from TeamMembersScreenKt2 appears only for an admin, while one built from
 * TeamMembersScreenKt3 appears every time. Both capture the same viewModel, selectedMember and
 * showManageDialog, so they work on shared state rather than on separate values.
 */
package com.raltero.app.ui

import com.raltero.app.data.OrgMember
import com.raltero.app.viewmodel.OrgViewModel
import kotlin.jvm.internal.Lambda

/**
 * Holds the three values passed unchanged to both action objects; selectedMember is also read
 * directly here to choose which actions appear.
 */
internal class TeamMembersScreenLambda8Compiled(
    val selectedMember: androidx.compose.runtime.e1_2,
    val viewModel: OrgViewModel,
    val showManageDialog: androidx.compose.runtime.e1_2
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.n_2
        // The mask keeps bits 0, 1 and 3: changed = 6 gives 2, so the G() check can end the call
        // early, while changed = 3 gives 3 and the body always runs.
        if ((changed and 0xb) == 2) {
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        composerImpl.d0(693286680)
        val modifier = androidx.compose.ui.m_2.a
        val measurePolicy = androidx.compose.foundation.layout.f1_2.a(
            androidx.compose.foundation.layout.l_2.a,
            androidx.compose.ui.b_2.k,
            composerImpl
        )
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val content = androidx.compose.ui.layout.s_2.m(modifier)
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // n_2.u runs when O is true or when R() differs from the hash read above; with O false and
        // a matching hash it is skipped.
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(
            0,
            content,
            androidx.compose.runtime.j2_2(composerImpl),
            composerImpl,
            2058660585
        )
        composerImpl.d0(452795138)
        // selectedMember must hold a non-null OrgMember here; a null value makes !! throw
        // NullPointerException, and any other type fails the cast.
        val selected = selectedMember.value as OrgMember?
        // The first action is only offered when the selected member is an admin.
        if (selected!!.isAdmin) {
            androidx.compose.material3.j_2.y(
                TeamMembersScreenKt2(viewModel, selectedMember, showManageDialog),
                null, false, null, null, null, null, null, null,
                TeamMembersLambdas.lambda10,
                composerImpl, 805306368, 510
            )
        }
        // Runs whether or not the admin branch ran, so the calls that follow d0(452795138) are the
        // same on both paths.
        composerImpl.t(false)
        // Emitted for every member, admin or not, with lambda11 where the admin-only action uses
        // lambda10.
        androidx.compose.material3.j_2.y(
            TeamMembersScreenKt3(viewModel, selectedMember, showManageDialog),
            null, false, null, null, null, null, null, null,
            TeamMembersLambdas.lambda11,
            composerImpl, 805306368, 510
        )
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
