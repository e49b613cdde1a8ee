/*
 * Draws the body of the dimension profile card: a heading, a radar chart of all dimensions, then a
 * row with one label and score cell per dimension. Each layout node is emitted by hand through the
 * Composer in a fixed order: build a measure policy, create or reuse the node, set the policy and
 * locals, run the content, then close. The column, the row and each cell repeat this nested, so
 * openings and closings must stay paired in reverse order. The dimensions list is the only state,
 * and both the chart and the cell loop read it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.engine.innovation.StudentGrowthAdvisor

/**
 * Holds only the list to draw. An empty list still produces the heading, the chart call and an
 * empty row.
 */
internal class GrowthProfileTabCardContentLambda(
    private val dimensions: List<StudentGrowthDimension>
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The mask 0x51 keeps bits 0, 4 and 6 of flags, and only a result of exactly 16 reaches the
     * skip branch. So flags 16 may skip, while 17 or 80 always redraw.
     */
    override fun invoke(item: ColumnScope, composer: Composer, flags: Int) {
        // Nothing changed: skip when the composer allows it
        if ((flags and 0x51) == 16) {
            val comp = composer as ComposerImpl
            if (comp.G()) {
                comp.W()
                return
            }
        }
        val modifier = androidx.compose.ui.m_2.a
        // The outer column's modifier is built from the base modifier with 14, and its arrangement
        // with 10. The row below uses 8 instead.
        val modifierE = androidx.compose.foundation.layout.b_2.u(modifier, 14)
        val arrangementI = androidx.compose.foundation.layout.l_2.i(10)
        val dimensionsOuter = this.dimensions
        (composer as ComposerImpl).d0(-483455358)
        val columnPolicy = u_2.a(arrangementI, androidx.compose.ui.b_2.q, composer)
        composer.d0(-1323940314)
        val current = composer.P
        val localMap = composer.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val vc = androidx.compose.ui.layout.s_2.m(modifierE)
        // The applier type check is done once and reused for the row and every cell. If it fails,
        // composition stops with a NullPointerException before any node is created.
        val hasApplier = composer.a_2 is androidx.compose.runtime.d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.g0()
        if (composer.O) composer.o(nodeFactory) else composer.s0()
        val setPolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composer, columnPolicy, setPolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composer, localMap, setLocals)
        val s = androidx.compose.ui.node.g_2.g
        // The step on the next line runs when composer.O is set or when composer.R() no longer
        // equals the value read from composer.P before the node opened. Otherwise it is skipped.
        if (composer.O || composer.R() != current) {
            androidx.camera.camera2.internal.n_2.u(current, composer, current, s)
        }
        androidx.camera.camera2.internal.n_2.v(0, vc, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
        g8_2.b(
            "七维能力雷达",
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
            composer,
            199686,
            0,
            131030
        )
        // The chart gets the same list as the cells and a modifier built with 1f and 260. Its
        // changed mask is fixed at 56.
        RadarChart(
            dimensions = dimensionsOuter,
            modifier = androidx.compose.foundation.layout.k1_2.g(androidx.compose.foundation.layout.k1_2.e(modifier, 1f), 260),
            c = composer,
            changed = 56,
            0
        )
        val arrangementI2 = androidx.compose.foundation.layout.l_2.i(8)
        val modifierE2 = androidx.compose.foundation.layout.k1_2.e(modifier, 1f)
        // One score cell per dimension, laid out in a row
        composer.d0(693286680)
        val rowA = androidx.compose.foundation.layout.f1_2.a(arrangementI2, androidx.compose.ui.b_2.k, composer)
        composer.d0(-1323940314)
        val current2 = composer.P
        val p = composer.p()
        val vc2 = androidx.compose.ui.layout.s_2.m(modifierE2)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.g0()
        if (composer.O) composer.o(nodeFactory) else composer.s0()
        androidx.compose.runtime.o_2.p(composer, rowA, setPolicy)
        androidx.compose.runtime.o_2.p(composer, p, setLocals)
        if (composer.O || composer.R() != current2) {
            androidx.camera.camera2.internal.n_2.u(current2, composer, current2, s)
        }
        androidx.camera.camera2.internal.n_2.v(0, vc2, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
        composer.d0(2089279123)
        for (dimension in dimensionsOuter) {
            val start = androidx.compose.ui.b_2.r
            if (!(1f > 0.0)) {
                val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // Every cell gets a LayoutWeightElement built from the same weight input 1f, so no
            // cell is favoured over another in the row.
            val element = LayoutWeightElement(com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1f, Float.MAX_VALUE), true)
            composer.d0(-483455358)
            val cellPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, start, composer)
            composer.d0(-1323940314)
            val current3 = composer.P
            val cellLocals = composer.p()
            val cellFactory = androidx.compose.ui.node.g_2.b
            val vc3 = androidx.compose.ui.layout.s_2.m(element)
            if (!hasApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composer.g0()
            if (composer.O) composer.o(cellFactory) else composer.s0()
            androidx.compose.runtime.o_2.p(composer, cellPolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.o_2.p(composer, cellLocals, androidx.compose.ui.node.g_2.e)
            val s3 = androidx.compose.ui.node.g_2.g
            if (composer.O || composer.R() != current3) {
                androidx.camera.camera2.internal.n_2.u(current3, composer, current3, s3)
            }
            androidx.camera.camera2.internal.n_2.v(0, vc3, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            // The label is looked up in StudentGrowthAdvisor.dimensionLabels by the dimension
            // code. An unknown code falls back to showing the code itself.
            val label = StudentGrowthAdvisor.dimensionLabels[dimension.dimension] ?: dimension.dimension
            g8_2.b(
                label,
                null,
                0L,
                g5.a.l(9),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer,
                3072,
                3120,
                120822
            )
            val scoreText = dimension.score.toString()
            val fontSize = g5.a.l(14)
            val bold = androidx.compose.ui.text.font.s_2.f
            val score = dimension.score
            // Scores of 80 or more use scoreHigh. Scores of at least 50 but below 80 use
            // scoreMedium, and anything lower uses scoreLow. For example, 80 is high, 79 is medium
            // and 49 is low.
            g8_2.b(
                scoreText,
                null,
                if (score >= 80) AppColors.scoreHigh() else if (score >= 50) AppColors.scoreMedium() else AppColors.scoreLow(),
                fontSize,
                null,
                bold,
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
                composer,
                199680,
                0,
                131026
            )
            // Closes the current cell before the next iteration, so the cells stay siblings in the
            // row instead of nesting.
            androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
        }
        // These two calls and the final t(false) pair with the row, loop and column openings
        // above. A new layout level needs its matching close added here.
        androidx.camera.camera2.internal.n_2.z(composer, false, false, true, false)
        androidx.camera.camera2.internal.n_2.z(composer, false, false, true, false)
        composer.t(false)
    }
}
