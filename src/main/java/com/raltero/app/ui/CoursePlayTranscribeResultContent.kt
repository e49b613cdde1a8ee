/*
 * Emits a column holding one text that shows the current transcription result. The column node is
 * opened with the same sequence of d0 calls, applier check, node creation, setters and content
 * call that the status content uses. The text is then drawn with style k read from x8_2.a. Because
 * resultState.value is read here, this content recomposes when the result string changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState

internal class CoursePlayTranscribeResultContent(
    private val transcribeResult: MutableState<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            val resultState = transcribeResult
            val composerImpl = composer as ComposerImpl

            // Column node holding the transcription text
            composerImpl.d0(-483455358)
            val modifier = androidx.compose.ui.m_2.a
            val columnPolicy = u_2.a(
                androidx.compose.foundation.layout.l_2.c,
                androidx.compose.ui.b_2.q,
                composerImpl
            )
            composerImpl.d0(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val columnContent = androidx.compose.ui.layout.s_2.m(modifier)
            // When the applier is not a d_2, o_2.w() is called, and if it returns, the rest of the
            // sequence still runs.
            if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composerImpl.g0()
            // O chooses between o(nodeFactory) and s0(), and the setters below run after either
            // one.
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.o_2.p(composerImpl, columnLocals, androidx.compose.ui.node.g_2.e)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key-hash update runs when O is true or when R() differs from the P read above.
            if (composerImpl.O || composerImpl.R() != columnKeyHash) {
                androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(
                0,
                columnContent,
                androidx.compose.runtime.j2_2(composerImpl),
                composerImpl,
                2058660585
            )
            val value = resultState.value
            // The style is read through m(x8_2.a) on each composition and its k member is used,
            // while the status content uses l instead.
            val style = composerImpl.m(x8_2.a).k
            g8_2.b(
                value,
                androidx.compose.foundation.layout.k1_2.i(modifier, 0f, 300f, 1),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composerImpl, 48, 0, 65532
            )
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        }
    }
}
