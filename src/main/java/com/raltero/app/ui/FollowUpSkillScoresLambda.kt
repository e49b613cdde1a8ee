/*
 * Builds the skill-scores card body: a title, a chart built from skillChartEntries of the map,
 * then one bar per fixed skill key. The chart and every bar receive the same 10.0 constant
 * alongside their scores. Scores are read as any Number and converted to Double, so integer and
 * decimal values both work, while a missing or non-numeric value becomes 0.0. The column setup and
 * closing calls follow the same sequence as the other map-driven card bodies.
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

internal class FollowUpSkillScoresLambda(
    private val skillScores: Map<String, Any?>
) : (v_2, Composer, Int) -> Unit {
    override fun invoke(scope: v_2, composer: Composer, changed: Int) {
        // Same early-exit test as the other card bodies; skillScores is not read when it is taken.
        if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        val modifier = androidx.compose.ui.m_2.a
        val padded = androidx.compose.foundation.layout.b_2.u(modifier, 14)

        val ss = skillScores

        // Column holding the title, the chart and the per-skill bars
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
            "技能评分",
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
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 8), composerImpl)
        // The chart gets skillChartEntries of the whole map, while the bars below look up only the
        // five keys in dims; any difference between the two comes from skillChartEntries.
        SkillScoreChart(
            skillChartEntries(ss),
            10.0,
            androidx.compose.foundation.layout.k1_2.g(androidx.compose.foundation.layout.k1_2.e(modifier, 1f), 220),
            0L,
            0L,
            0L,
            0L,
            0L,
            false,
            composerImpl,
            440,
            504
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 4), composerImpl)
        // The order of dims sets the order of the bars; a new skill needs a key and label pair
        // here, and since map lookup is case-sensitive, the key has to match the map key exactly.
        val dims = listOf(
            "opening"        to "开场",
            "discovery"      to "需求挖掘",
            "recommendation" to "推荐",
            "objection"      to "异议处理",
            "closing"        to "结束语"
        )
        composerImpl.d0(2022752143)
        for ((key, label) in dims) {
            // Example: {"opening": 7, "closing": "8"} gives 7.0 for opening and 0.0 for closing,
            // because the string fails the Number cast; absent keys also give 0.0, so all five
            // bars are drawn past the early exit, and values above 10 are not clamped here.
            val v = (ss[key] as? Number)?.toDouble() ?: 0.0
            SkillScoreBar(label, v, 10.0, composerImpl, 384)
        }
        // These closing calls come after the last bar and run on every path past the early exit.
        n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
