/*
 * Builds the score card body: a row whose first child is a badge showing the score number,
 * followed by the summary text. Unlike the map-driven card bodies, all three inputs are plain
 * constructor values, so there are no casts or fallbacks. The row and the nested box each go
 * through the same node setup sequence, sharing factory, setMeasurePolicy, setLocals, setHash and
 * a hasApplier result computed once. One n_2.z call follows the score text and another follows the
 * summary, so the badge content must stay between the box setup and the first of them.
 */
package com.raltero.app.ui

import androidx.camera.camera2.internal.n_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j2_2

/**
 * scoreColor is used twice: as the input to s_2.c for the badge background and directly as the
 * colour argument of the score text.
 */
internal class FollowUpScoreCardLambda(
    private val scoreColor: Long,
    private val summary: String,
    private val score: Int
) : (v_2, Composer, Int) -> Unit {
    override fun invoke(scope: v_2, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        val modifier = androidx.compose.ui.m_2.a
        val padded = androidx.compose.foundation.layout.b_2.u(modifier, 14)
        val verticalAlignment = androidx.compose.ui.b_2.n

        // Row holding the score badge and the summary text
        val composerImpl = composer as ComposerImpl
        composerImpl.d0(693286680)
        val rowPolicy = androidx.compose.foundation.layout.f1_2.a(
            androidx.compose.foundation.layout.l_2.a,
            verticalAlignment,
            composerImpl
        )
        composerImpl.d0(-1323940314)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val rowContent = androidx.compose.ui.layout.s_2.m(padded)
        // Computed once and reused for the box check, so both node setups rely on the same reading
        // of a_2.
        val hasApplier = composerImpl.a_2 is d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) composerImpl.o(factory) else composerImpl.s0()
        // Held in locals because the box setup below passes the same values a second time.
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, rowLocals, setLocals)
        val setHash = androidx.compose.ui.node.g_2.g
        // The row hash step runs when O is true or R() differs from rowHash; the box repeats this
        // with its own boxHash.
        if (composerImpl.O || composerImpl.R() != rowHash) {
            n_2.u(rowHash, composerImpl, rowHash, setHash)
        }
        n_2.v(0, rowContent, j2_2(composerImpl), composerImpl, 2058660585)

        // Round badge tinted with the score colour
        val badge = androidx.compose.foundation.i_2.f(
            androidx.compose.foundation.layout.k1_2.p(modifier, 48),
            androidx.compose.ui.graphics.s_2.c(scoreColor, 0.1f),
            f0.g_2.a
        )
        val contentAlignment = androidx.compose.ui.b_2.e
        composerImpl.d0(733328855)
        val boxPolicy = androidx.compose.foundation.layout.o_2.c(contentAlignment, false, composerImpl)
        composerImpl.d0(-1323940314)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.p()
        val boxContent = androidx.compose.ui.layout.s_2.m(badge)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) composerImpl.o(factory) else composerImpl.s0()
        androidx.compose.runtime.o_2.p(composerImpl, boxPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, boxLocals, setLocals)
        // Compares against boxHash, read after the box's own d0 calls, not against rowHash.
        if (composerImpl.O || composerImpl.R() != boxHash) {
            n_2.u(boxHash, composerImpl, boxHash, setHash)
        }
        n_2.v(0, boxContent, j2_2(composerImpl), composerImpl, 2058660585)
        // The score text is the only call between the box setup and the following n_2.z.
        g8_2.b(
            score.toString(),
            null,
            scoreColor,
            g5.a.l(22),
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
            199680,
            0,
            131026
        )

        // Sits between the score text and the summary; the same call with the same arguments
        // appears again at the end, once after each of the two node setups.
        n_2.z(composerImpl, false, true, false, false)

        // The result of z0_2.e on modifier with 12 and 14 fills the size slot where the other text
        // calls pass g5.a.l values.
        val summaryFontSize = androidx.media3.common.z0_2.e(modifier, 12, composerImpl, 14)

        // Nothing checks the summary's length, so an empty string is still passed to the text
        // call.
        g8_2.b(
            summary,
            null,
            (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).q,
            summaryFontSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            g5.a.l(20),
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

        // Second of the two matching closing calls; it runs on every path past the early exit.
        n_2.z(composerImpl, false, true, false, false)
    }
}
