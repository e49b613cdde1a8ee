/*
 * Emits a padded column with up to three optional parts: an icon-and-text status row when
 * transcribeStatus is non-empty, the course description when it is non-empty, and a spacer plus
 * tag label when tags are non-empty. The column and the nested row use the same node-emission
 * sequence and share nodeFactory, the setter values and an applier check computed once. The status
 * and description parts each sit inside a d0 and t(false) pair opened before and closed after
 * their if. This keeps each pair balanced whether or not the part is shown.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import com.raltero.app.audiotuner.ComposeOutlines

internal class CoursePlayTranscribeStatusContent(
    private val course: CourseUiModel,
    private val transcribeStatus: MutableState<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            val modifier = androidx.compose.ui.m_2.a
            // The 12f padding applies to the column only; the inner row, icon and spacers use the
            // bare modifier.
            val paddedModifier = androidx.compose.foundation.layout.b_2.u(modifier, 12f)
            val composerImpl = composer as ComposerImpl

            // Column node
            composerImpl.d0(-483455358)
            val columnPolicy = u_2.a(
                androidx.compose.foundation.layout.l_2.c,
                androidx.compose.ui.b_2.q,
                composerImpl
            )
            composerImpl.d0(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val columnContent = androidx.compose.ui.layout.s_2.m(paddedModifier)
            // Computed once and reused by the row's check below, so both node emissions test the
            // same applier reading.
            val validApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
            if (!validApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.s0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.o_2.p(composerImpl, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key-hash update runs when O is true or when R() differs from the P captured
            // above, and the row repeats this with its own P.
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

            // Status row: icon followed by the current transcription status
            composerImpl.d0(-1431092380)
            // Reading transcribeStatus.value here makes this content recompose when the status
            // changes. An empty string emits no row, icon, text or trailing spacer.
            if (transcribeStatus.value.isNotEmpty()) {
                val centerVertically = androidx.compose.ui.b_2.n
                composerImpl.d0(693286680)
                val rowPolicy = androidx.compose.foundation.layout.f1_2.a(
                    androidx.compose.foundation.layout.l_2.a,
                    centerVertically,
                    composerImpl
                )
                composerImpl.d0(-1323940314)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.p()
                val rowContent = androidx.compose.ui.layout.s_2.m(modifier)
                if (!validApplier) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.s0()
                }
                androidx.compose.runtime.o_2.p(composerImpl, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.o_2.p(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.R() != rowKeyHash) {
                    androidx.camera.camera2.internal.n_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                // Unlike the column, the row's content is invoked directly, and d0(2058660585)
                // follows as a separate call instead of being passed to n_2.v.
                rowContent.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
                composerImpl.d0(2058660585)
                androidx.compose.material3.t3_2.b(
                    a6.b_2.b(),
                    null,
                    androidx.compose.foundation.layout.k1_2.p(modifier, 16f),
                    0L,
                    composerImpl,
                    432,
                    8
                )
                // One value serves two places: it is passed to spacerThenValue inside the row and
                // to k1_2.g for the b_2.e call after the row, so one edit changes both.
                val gap = 4f
                g8_2.b(
                    ComposeOutlines.spacerThenValue(modifier, gap, composerImpl, transcribeStatus) as String,
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl.m(x8_2.a).l, composerImpl, 0, 0, 65534
                )
                androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
                androidx.compose.foundation.layout.b_2.e(
                    androidx.compose.foundation.layout.k1_2.g(modifier, gap),
                    composerImpl
                )
            }
            composerImpl.t(false)

            composerImpl.d0(-1431091824)
            // An empty description skips the text entirely, and unlike the tags label, no spacer
            // is emitted before it.
            if (course.description.isNotEmpty()) {
                g8_2.b(
                    course.description,
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                    composerImpl.m(x8_2.a).l, composerImpl, 0, 3120, 55294
                )
            }
            composerImpl.t(false)

            composerImpl.d0(1580940663)
            val tags = course.tags
            // tags only needs isNotEmpty, and the label joins it through String.plus, so the shown
            // text is whatever tags' toString produces.
            if (tags.isNotEmpty()) {
                androidx.compose.foundation.layout.b_2.e(
                    androidx.compose.foundation.layout.k1_2.g(modifier, 4f),
                    composerImpl
                )
                val tagsLabel = "标签：" + tags
                val style = composerImpl.m(x8_2.a).l
                g8_2.b(
                    tagsLabel,
                    null, androidx.compose.ui.graphics.s_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, style, composerImpl, 384, 0, 65530
                )
            }
            // This final n_2.z call uses flags false, false, true, false, unlike the row's false,
            // true, false, false. Here the tags group's d0 is followed by this call before its
            // t(false).
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
            composerImpl.t(false)
        }
    }
}
