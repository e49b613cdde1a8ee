/*
 * Builds the follow-up overview card body from a loosely typed map: a title, a turn-count row, a
 * duration row, then a numbered list of key topics. Each value is read with a safe cast and a
 * fallback, so a missing key or a value of the wrong type hides its row instead of throwing. The
 * composer is cast to ComposerImpl, so any other Composer implementation fails with
 * ClassCastException. The calls on composerImpl before the title and after the topics run in a
 * fixed order on every path past the early exit, so new content belongs between them.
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

/**
 * Keeps the map by reference and reads its keys on each invoke, not at construction.
 */
internal class FollowUpOverviewLambda(
    private val overview: Map<String, Any?>
) : (v_2, Composer, Int) -> Unit {
    override fun invoke(scope: v_2, composer: Composer, changed: Int) {
        // Early exit only when changed masked with 0x51 equals exactly 0x10 and G() returns true;
        // for example 0x10 or 0x12 pass the mask test, while 0x11 or 0x50 do not, and in that case
        // the map is never read.
        if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        val modifier = androidx.compose.ui.m_2.a
        // padded is used only through columnContent; the text and b_2.e calls below take the plain
        // modifier instead.
        val padded = androidx.compose.foundation.layout.b_2.u(modifier, 14)

        val ov = overview

        // Column holding the title and the overview rows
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
        // Either branch is followed by the same two p calls, columnPolicy first and columnLocals
        // second.
        if (composerImpl.O) composerImpl.o(factory) else composerImpl.s0()
        androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, columnLocals, androidx.compose.ui.node.g_2.e)
        val setHash = androidx.compose.ui.node.g_2.g
        // n_2.u runs when O is true or when R() differs from the columnHash read earlier;
        // otherwise the hash step is not repeated.
        if (composerImpl.O || composerImpl.R() != columnHash) {
            n_2.u(columnHash, composerImpl, columnHash, setHash)
        }
        n_2.v(0, columnContent, j2_2(composerImpl), composerImpl, 2058660585)
        g8_2.b(
            "续聊概况",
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
        // Any Number is accepted and truncated, so 3.7 gives 3; a String such as "3", null or a
        // missing key gives 0, and a zero or negative count hides the rounds row.
        val turns     = (ov["turn_count"]   as? Number)?.toInt() ?: 0
        val duration  = ov["duration_text"] as? String          ?: ""
        // key_topics must be a List; an array, a Set or any other type falls back to an empty
        // list. Elements are not type checked and are shown through string templates.
        val topics    = ov["key_topics"]    as? List<*>          ?: emptyList<Any>()
        // The turn row sits between d0 with its own key and t(false), and both calls run whether
        // or not the row is emitted.
        composerImpl.d0(1590468595)
        if (turns > 0) OverviewRow("对话轮次", "$turns 轮", composerImpl, 6)
        composerImpl.t(false)
        composerImpl.d0(1590468678)
        // The duration row appears only when isBlank is false for duration.
        if (duration.isNotBlank()) OverviewRow("时长", duration, composerImpl, 6)
        // The b_2.e call with 4 and every numbered line appear only when isEmptyInGroup returns
        // false for topics; the check itself runs on every pass with its own key.
        if (!AudioTunerComposeUtil.isEmptyInGroup(composerImpl, false, 2022747904, topics)) {
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 4), composerImpl)
            // Numbering starts at 1 from the index: ["price", "delivery"] renders "1. price" and
            // "2. delivery", and a null element renders as "1. null".
            topics.forEachIndexed { i, t ->
                g8_2.b(
                    "${i + 1}. $t",
                    null,
                    (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).q,
                    g5.a.l(13),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    g5.a.l(18),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    3072,
                    6,
                    130034
                )
            }
        }
        // These two closing calls run after every branch above, whichever rows were emitted.
        n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
