/*
 * Builds the plan-updates card body from a loosely typed map: a title, a goal-progress row, then
 * up to three list sections for information still needed, updated recommendations and next steps.
 * Each key is read with a safe cast and a fallback, so a missing key or a wrong type hides its
 * section rather than throwing. List elements are turned into strings one by one before
 * PlanListRow receives them. The column setup before the title and the two closing calls repeat
 * the sequence used in FollowUpOverviewLambda.
 */
package com.raltero.app.ui

import androidx.camera.camera2.internal.n_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j2_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

internal class FollowUpPlanUpdatesLambda(
    private val planUpdates: Map<String, Any?>
) : (v_2, Composer, Int) -> Unit {
    override fun invoke(scope: v_2, composer: Composer, changed: Int) {
        // Same early-exit test as the other card bodies: only when changed masked with 0x51 equals
        // 0x10 and G() is true, and then planUpdates is not read.
        if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        val modifier = androidx.compose.ui.m_2.a
        val padded = androidx.compose.foundation.layout.b_2.u(modifier, 14)

        val pu = planUpdates

        // Column holding the title and the plan update sections
        val composerImpl = composer as ComposerImpl
        composerImpl.d0(-483455358)
        val columnPolicy = u_2.a(
            androidx.compose.foundation.layout.l_2.c,
            androidx.compose.ui.b_2.q,
            composerImpl
        )
        composerImpl.d0(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(padded)
        if (composerImpl.a_2 !is d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) composerImpl.o(factory) else composerImpl.s0()
        androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, columnLocals, androidx.compose.ui.node.g_2.e)
        val setHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != columnHash) {
            n_2.u(columnHash, composerImpl, columnHash, setHash)
        }
        n_2.v(0, columnContent, j2_2(composerImpl), composerImpl, 2058660585)
        g8_2.b(
            "方案更新",
            null,
            (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a,
            g5.a.l(13),
            null,
            androidx.compose.ui.text.font.s_2.f,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            199686,
            0,
            131026
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 6), composerImpl)
        // goal_progress must be a String; a blank or whitespace-only value hides the row just as a
        // missing key does.
        val goalProgress  = pu["goal_progress"]           as? String       ?: ""
        // Each list key falls back to an empty list when absent or not a List, so isEmptyInGroup
        // never receives null.
        val newInfo       = pu["new_info_needed"]         as? List<*>      ?: emptyList<Any>()
        val updatedRecs   = pu["updated_recommendations"] as? List<*>      ?: emptyList<Any>()
        val nextSteps     = pu["next_steps"]              as? List<*>      ?: emptyList<Any>()
        composerImpl.d0(1590471051)
        if (goalProgress.isNotBlank()) PlanRow("目标进展", goalProgress, composerImpl, 6)
        // The three list sections are checked independently in a fixed order; each check carries
        // its own key literal, so that key has to move with its list if a section is reordered.
        if (!AudioTunerComposeUtil.isEmptyInGroup(composerImpl, false, 1590471140, newInfo)) {
            // Elements are converted with toString, so a nested map appears as its toString text
            // and a null element becomes "null"; 0x46 is passed unchanged to PlanListRow.
            PlanListRow("待补充信息", newInfo.map { it.toString() }, composerImpl, 0x46)
        }
        if (!AudioTunerComposeUtil.isEmptyInGroup(composerImpl, false, 1590471258, updatedRecs)) {
            PlanListRow("更新建议", updatedRecs.map { it.toString() }, composerImpl, 0x46)
        }
        if (!AudioTunerComposeUtil.isEmptyInGroup(composerImpl, false, 2022750506, nextSteps)) {
            PlanListRow("下一步行动", nextSteps.map { it.toString() }, composerImpl, 0x46)
        }
        // These closing calls run whichever of the sections above were emitted.
        n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
