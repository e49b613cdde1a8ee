/*
 * Draws the content for one StudentGrowthDimension inside a column scope: a header row with the
 * dimension's label, its score colored by band, the change against the matching entry in prevDims,
 * and a toggle built by j_2.y. One Boolean state holder, expanded, links the parts.
 * EvidenceExpandToggle, handed to j_2.y, flips it; EvidenceToggleLabel reads it for the toggle
 * text; and invoke reads it to decide whether the evidence list is drawn. While it is true, each
 * id in evidenceIds is matched to a log in logs and shown as a bullet row with capture type, time
 * and summary.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g8_2
import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.engine.innovation.StudentGrowthAdvisor

/**
 * evidenceIds decides which logs are listed and in what order. logs is only searched by id and
 * prevDims only by dimension key, so entries in either list that nothing refers to are never
 * drawn.
 */
internal class EvidenceCardContent(
    private val evidenceIds: List<String>,
    private val dimension: StudentGrowthDimension,
    private val prevDims: List<StudentGrowthDimension>,
    private val expanded: androidx.compose.runtime.e1_2<Boolean>,
    private val logs: List<StudentGrowthLog>
) : Function3<v_2, androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(columnScope: v_2, composer: androidx.compose.runtime.j_2, i: Int) {
        // i and 0x51 equals 16 only when bit 0x10 is set and bits 0x01 and 0x40 are clear. For
        // example, 0x10 or 0x30 passes, while 0x11 or 0x50 does not. In that case, if G() also
        // holds, W() is called and nothing is drawn on this call.
        if ((i and 0x51) == 16) {
            val skipComposer = composer as androidx.compose.runtime.n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        // modifierBase is the start of every modifier below: the outer column gets it with 12f
        // through b_2.u, and the spacers get it with a width through k1_2.s.
        val modifierBase = androidx.compose.ui.m_2.a
        val modifier = androidx.compose.foundation.layout.b_2.u(modifierBase, 12f)
        // spacing, 6f, is used three times: it is passed to l_2.i for the outer column, it sets
        // the width of the gap before the toggle, and it is passed to b2_2.w for each log's text
        // column.
        val spacing = 6f
        val arrangement = androidx.compose.foundation.layout.l_2.i(spacing)
        val ids = evidenceIds
        val dim = dimension
        val prev = prevDims
        val exp = expanded
        val data = logs
        // composer must be an n_2, or this cast throws ClassCastException before anything is
        // drawn; every call below goes through this reference.
        val composerImpl = composer as androidx.compose.runtime.n_2

        // Outer column
        composerImpl.d0(-483455358)
        val alignStart = androidx.compose.ui.b_2.q
        val columnMeasurePolicy = u_2.a(arrangement, alignStart, composerImpl)
        composerImpl.d0(-1323940314)
        // The key from P and the map from p() are read before the node setup, and the check
        // further down compares R() with this same key. Each nested row and column repeats the
        // whole sequence with freshly read values.
        val compositeKey = composerImpl.P
        val localMap = composerImpl.p()
        val constructor = androidx.compose.ui.node.g_2.b
        val init = androidx.compose.ui.layout.s_2.m(modifier)
        val hasApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        // Unless composerImpl.a_2 is a d_2, o_2.w() runs and a NullPointerException is thrown, so
        // no part of the card is drawn. hasApplier is computed once and reused by the same check
        // in every nested row and column.
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, localMap, setLocalMap)
        val setCompositeKey = androidx.compose.ui.node.g_2.g
        // n_2.u runs when O holds or when R() returns something other than the key read from P;
        // otherwise this step does nothing.
        if (composerImpl.O || composerImpl.R() != compositeKey) {
            androidx.camera.camera2.internal.n_2.u(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        androidx.camera.camera2.internal.n_2.v(0, init, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Header row: dimension name, score, trend and expand toggle
        val alignCenterVertically = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        val rowMeasurePolicy = androidx.compose.foundation.layout.f1_2.a(
            androidx.compose.foundation.layout.l_2.a,
            alignCenterVertically,
            composerImpl
        )
        composerImpl.d0(-1323940314)
        val rowCompositeKey = composerImpl.P
        val rowLocalMap = composerImpl.p()
        val rowInit = androidx.compose.ui.layout.s_2.m(modifierBase)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.R() != rowCompositeKey) {
            androidx.camera.camera2.internal.n_2.u(rowCompositeKey, composerImpl, rowCompositeKey, setCompositeKey)
        }
        androidx.camera.camera2.internal.n_2.v(0, rowInit, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // The label is looked up in StudentGrowthAdvisor.dimensionLabels by dim.dimension; a key
        // with no entry falls back to the raw dimension string itself.
        val label = StudentGrowthAdvisor.dimensionLabels[dim.dimension]
        g8_2.b(
            label ?: dim.dimension,
            null,
            0L,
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
            199680,
            0,
            131030
        )

        val space = androidx.compose.foundation.layout.k1_2.s(modifierBase, 8f)
        androidx.compose.foundation.layout.b_2.e(space, composerImpl)
        // The text is the score's string form, a space, and the unit "分".
        val text = "${dim.score} 分"
        val fontSize1 = g5.a.l(13)
        val score = dim.score
        val rawLabels = StudentGrowthUi.rawLabels
        // Bands are tested from the top. A score of 80 and above uses goodColor, 50 up to below 80
        // uses fairColor, and anything under 50 uses poorColor, so 80 is good, 79 fair and 49
        // poor.
        val color = if (score >= 80) {
            GrowthColors.goodColor()
        } else if (score >= 50) {
            GrowthColors.fairColor()
        } else {
            GrowthColors.poorColor()
        }
        g8_2.b(
            text,
            null,
            color,
            fontSize1,
            null,
            null,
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
            3072,
            0,
            131058
        )

        // Weighted spacer pushes the trend and toggle to the end of the row
        if (!(1.0f > 0.0)) {
            val message = "invalid weight " + 1.0f + "; must be greater than zero"
            throw IllegalArgumentException(message.toString())
        }
        androidx.compose.foundation.layout.b_2.e(
            LayoutWeightElement(
                com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1.0f, Float.MAX_VALUE),
                true
            ),
            composerImpl
        )
        // Only the first entry of prevDims with the same dimension key is used, and a duplicate
        // key later in the list is ignored. With no match, trend is null and no trend text
        // appears.
        val trend = prev.firstOrNull { it.dimension == dim.dimension }
        // This d0 and the t(false) after the if stay outside the branch, so both run whether or
        // not a trend exists.
        composerImpl.d0(-2103292471)
        if (trend != null) {
            val trendDelta = dim.score - trend.score
            // trendDelta is current minus previous. Zero or more gets "▲+", while a negative value
            // gets only "▼" because the number already carries its minus sign. For example, a
            // delta of 7 shows "▲+" then 7, and a delta of -5 shows "▼" then -5.
            val trendText = "${if (trendDelta >= 0) "▲+" else "▼"}$trendDelta"
            val trendFontSize = g5.a.l(11)
            // A delta of 0 counts as growth: it is drawn in goodColor, matching its "▲+" prefix.
            val trendColor = if (trendDelta >= 0) GrowthColors.goodColor() else GrowthColors.poorColor()
            g8_2.b(
                trendText,
                null,
                trendColor,
                trendFontSize,
                null,
                null,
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
                3072,
                0,
                131058
            )
        }
        composerImpl.t(false)

        val spaceModifier = androidx.compose.foundation.layout.k1_2.s(modifierBase, spacing)
        androidx.compose.foundation.layout.b_2.e(spaceModifier, composerImpl)
        composerImpl.d0(-2103292092)
        // The value from R() is compared with i_2.a. Only on a match is a new EvidenceExpandToggle
        // built over exp and passed to p0; otherwise the object R() returned becomes toggleLambda.
        // That object keeps the holder it was built with, because exp is not compared here.
        var interactionSource = composerImpl.R()
        if (interactionSource === androidx.compose.runtime.i_2.a) {
            val newToggleEvidence = EvidenceExpandToggle(exp)
            interactionSource = newToggleEvidence
            composerImpl.p0(newToggleEvidence)
        }
        val toggleLambda = interactionSource as Function0<Unit>
        composerImpl.t(false)

        // Unlike the toggle action above, EvidenceToggleLabel is built anew on every pass and then
        // wrapped by l_2.v with a fixed key.
        val toggleContent = EvidenceToggleLabel(dim, exp)
        val toggleLambda2 = kotlin.jvm.internal.l_2.v(composerImpl, -817559361, toggleContent)
        androidx.compose.material3.j_2.y(
            toggleLambda,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            toggleLambda2,
            composerImpl,
            805306374,
            510
        )
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        // Evidence list, shown while expanded
        composerImpl.d0(-824943545)
        // Rows appear only while exp.value is true; the same value drives the toggle text in
        // EvidenceToggleLabel.
        if (exp.value) {
            // Empty evidenceIds draw one muted line, "暂无明细证据", and no rows.
            if (ids.isEmpty()) {
                composerImpl.d0(507661091)
                val emptyFontSize = g5.a.l(11)
                g8_2.b(
                    "暂无明细证据",
                    null,
                    GrowthColors.mutedColor(),
                    emptyFontSize,
                    null,
                    null,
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
                    3078,
                    0,
                    131058
                )
                composerImpl.t(false)
            } else {
                composerImpl.d0(507661197)
                // Rows follow the order of evidenceIds. Each id does a linear search over logs, so
                // n ids and m logs cost up to n times m comparisons; for example, 10 ids against
                // 200 logs is up to 2,000.
                for (id in ids) {
                    // Only the first log with a matching id is used. If an id repeats in
                    // evidenceIds, that log is drawn once per occurrence.
                    val log = data.firstOrNull { it.id == id }
                    // d0 and t(false) wrap every id, including ids with no log. Such ids draw
                    // nothing, so fewer rows than ids can appear while the toggle text still
                    // counts dimension.evidenceCount.
                    composerImpl.d0(507661338)
                    if (log != null) {
                        val alignTop = androidx.compose.ui.b_2.k
                        composerImpl.d0(693286680)
                        val logRowPolicy = androidx.compose.foundation.layout.f1_2.a(
                            androidx.compose.foundation.layout.l_2.a,
                            alignTop,
                            composerImpl
                        )
                        composerImpl.d0(-1323940314)
                        val logRowKey = composerImpl.P
                        val logRowLocalMap = composerImpl.p()
                        val logConstructor = androidx.compose.ui.node.g_2.b
                        val logRowInit = androidx.compose.ui.layout.s_2.m(modifierBase)
                        if (!hasApplier) {
                            com.google.android.gms.internal.mlkit_common.o_2.w()
                            throw NullPointerException()
                        }
                        composerImpl.g0()
                        if (composerImpl.O) {
                            composerImpl.o(logConstructor)
                        } else {
                            composerImpl.s0()
                        }
                        val logSetMeasurePolicy = androidx.compose.ui.node.g_2.f
                        androidx.compose.runtime.o_2.p(composerImpl, logRowPolicy, logSetMeasurePolicy)
                        val logSetLocalMap = androidx.compose.ui.node.g_2.e
                        androidx.compose.runtime.o_2.p(composerImpl, logRowLocalMap, logSetLocalMap)
                        val logSetCompositeKey = androidx.compose.ui.node.g_2.g
                        if (composerImpl.O || composerImpl.R() != logRowKey) {
                            androidx.camera.camera2.internal.n_2.u(logRowKey, composerImpl, logRowKey, logSetCompositeKey)
                        }
                        androidx.camera.camera2.internal.n_2.v(
                            0,
                            logRowInit,
                            androidx.compose.runtime.j2_2(composerImpl),
                            composerImpl,
                            2058660585
                        )

                        val bulletFontSize = g5.a.l(11)
                        g8_2.b(
                            "\u00b7",
                            null,
                            GrowthColors.accentColor(),
                            bulletFontSize,
                            null,
                            null,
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
                            3078,
                            0,
                            131058
                        )

                        // b2_2.w gets modifierBase, spacing and -483455358, the same number the
                        // outer column passed to d0. u_2.a then builds this column's policy from
                        // l_2.c and alignStart.
                        androidx.compose.material3.b2_2.w(modifierBase, spacing, composerImpl, -483455358)
                        val logColumnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, alignStart, composerImpl)
                        composerImpl.d0(-1323940314)
                        val logColumnKey = composerImpl.P
                        val logColumnLocalMap = composerImpl.p()
                        val logColumnInit = androidx.compose.ui.layout.s_2.m(modifierBase)
                        if (!hasApplier) {
                            com.google.android.gms.internal.mlkit_common.o_2.w()
                            throw NullPointerException()
                        }
                        composerImpl.g0()
                        if (composerImpl.O) {
                            composerImpl.o(logConstructor)
                        } else {
                            composerImpl.s0()
                        }
                        androidx.compose.runtime.o_2.p(composerImpl, logColumnPolicy, logSetMeasurePolicy)
                        androidx.compose.runtime.o_2.p(composerImpl, logColumnLocalMap, logSetLocalMap)
                        if (composerImpl.O || composerImpl.R() != logColumnKey) {
                            androidx.camera.camera2.internal.n_2.u(logColumnKey, composerImpl, logColumnKey, logSetCompositeKey)
                        }
                        androidx.camera.camera2.internal.n_2.v(
                            0,
                            logColumnInit,
                            androidx.compose.runtime.j2_2(composerImpl),
                            composerImpl,
                            2058660585
                        )

                        // The title joins the capture type label and the formatted creation time
                        // with one space, both produced by StudentGrowthUi.
                        val logTitle =
                            "${StudentGrowthUi.captureTypeLabel(log.captureType)} ${StudentGrowthUi.formatTime(log.createdAt)}"
                        g8_2.b(
                            logTitle,
                            null,
                            0L,
                            g5.a.l(11),
                            null,
                            androidx.compose.ui.text.font.s_2.d,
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
                            131030
                        )

                        // aiSummary is drawn unchanged, in mutedColor at g5.a.l(11).
                        val logSummary = log.aiSummary
                        val logSummaryFontSize = g5.a.l(11)
                        g8_2.b(
                            logSummary,
                            null,
                            GrowthColors.mutedColor(),
                            logSummaryFontSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            2,
                            0,
                            null,
                            null,
                            composerImpl,
                            3072,
                            3120,
                            120818
                        )

                        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
                        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
                    }
                    composerImpl.t(false)
                }
                composerImpl.t(false)
            }
        }
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
