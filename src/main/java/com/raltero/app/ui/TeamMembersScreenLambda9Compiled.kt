/*
 * Shows two text lines for the member held in selectedMember: first a title built from the
 * nickname and phone, then a role label. Both values are taken from the state each time invoke
 * runs, so a new member in selectedMember shows up on the next call. The role line uses the
 * OrgMember returned by spacerThenValue, which is handed the same state and the shared modifier.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import com.raltero.app.data.OrgMember
import kotlin.jvm.internal.Lambda

/**
 * Captures only the member state; nothing in this class writes to it.
 */
internal class TeamMembersScreenLambda9Compiled(
    val selectedMember: androidx.compose.runtime.e1_2
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.n_2
        // Same mask test as in the action lambda: changed = 2 or 6 gives 2 and allows the early
        // return, while changed = 3 gives 3.
        if ((changed and 0xb) == 2) {
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        composerImpl.d0(-483455358)
        val modifier = androidx.compose.ui.m_2.a
        val measurePolicy = u_2.a(
            androidx.compose.foundation.layout.l_2.c,
            androidx.compose.ui.b_2.q,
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
        // Nickname with phone number, then the member's current role.
        val selected = selectedMember.value as OrgMember?
        val nickname = selected!!.userNickname
        // The state is read a second time for the phone, and both reads need a non-null OrgMember,
        // or !! throws NullPointerException.
        val selectedAgain = selectedMember.value as OrgMember?
        val title = AudioTunerComposeUtil.concat4(nickname, " (", selectedAgain!!.userPhone, ")")
        g8_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
        // spacerThenValue receives the modifier, 16, the composer and the state; its result is
        // cast back to OrgMember? and must be non-null for the role line.
        val member = AudioTunerComposeUtil.spacerThenValue(modifier, 16, composerImpl, selectedMember) as OrgMember?
        val role = "当前角色：" + (if (member!!.isAdmin) "管理员" else "成员")
        // The label ends in 管理员 when isAdmin is true and in 成员 otherwise, always after the fixed
        // prefix 当前角色：.
        g8_2.b(role, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
        // Runs last, once both text lines have been emitted.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
