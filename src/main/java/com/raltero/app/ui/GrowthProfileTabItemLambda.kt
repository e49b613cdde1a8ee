/*
 * Builds the week header item of the profile list: a row with a back icon button, a weighted
 * column holding the week title and a hint line, and a forward icon button. The buttons call
 * shiftWeek on the view model through GrowthProfileTabWeekBackAction and
 * GrowthProfileTabWeekForwardAction. The title is formatted from the weekStart captured when this
 * item was created, so a new week appears only once the item is rebuilt with a new value. Nodes
 * are emitted by hand in the same open, set, run and close order as the card content lambda.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.engine.innovation.StudentGrowthAdvisor
import com.raltero.app.viewmodel.StudentGrowthViewModel

/**
 * weekStart is passed only to StudentGrowthAdvisor.formatWeek, and this class never changes it.
 */
internal class GrowthProfileTabItemLambda(
    private val viewModel: StudentGrowthViewModel,
    private val weekStart: Long
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The skip test is the same as in the other item lambdas: only flags masked with 0x51 equal to
     * 16 may skip.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // Nothing changed: skip when the composer allows it
        if ((flags and 0x51) == 16) {
            val comp = composer as ComposerImpl
            if (comp.G()) {
                comp.W()
                return
            }
        }
        val centerVertically = androidx.compose.ui.b_2.n
        val viewModel = this.viewModel
        val weekStart = this.weekStart
        // Row: previous-week button, week title column, next-week button
        (composer as ComposerImpl).d0(693286680)
        val modifier = androidx.compose.ui.m_2.a
        val rowPolicy = androidx.compose.foundation.layout.f1_2.a(
            androidx.compose.foundation.layout.l_2.a,
            centerVertically,
            composer
        )
        composer.d0(-1323940314)
        val current = composer.P
        val localMap = composer.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val vc = androidx.compose.ui.layout.s_2.m(modifier)
        val hasApplier = composer.a_2 is androidx.compose.runtime.d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.g0()
        if (composer.O) composer.o(nodeFactory) else composer.s0()
        val setPolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composer, rowPolicy, setPolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composer, localMap, setLocals)
        val s = androidx.compose.ui.node.g_2.g
        if (composer.O || composer.R() != current) {
            androidx.camera.camera2.internal.n_2.u(current, composer, current, s)
        }
        vc.invoke(androidx.compose.runtime.j2_2(composer), composer, 0)
        composer.d0(2058660585)
        // The back button is emitted first, so it sits at the row's start. Its action only
        // forwards -1 to shiftWeek.
        androidx.compose.material3.j_2.p(GrowthProfileTabWeekBackAction(viewModel), null, false, null, null, StudentGrowthScreenSingletons.previousWeekIcon, composer, 196608, 30)
        val start = androidx.compose.ui.b_2.r
        if (!(1f > 0.0)) {
            val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // Only the title column is given a LayoutWeightElement. Neither button carries one.
        val element = LayoutWeightElement(com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1f, Float.MAX_VALUE), true)
        composer.d0(-483455358)
        val columnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, start, composer)
        composer.d0(-1323940314)
        val current2 = composer.P
        val localMap2 = composer.p()
        val vc2 = androidx.compose.ui.layout.s_2.m(element)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.g0()
        if (composer.O) composer.o(nodeFactory) else composer.s0()
        androidx.compose.runtime.o_2.p(composer, columnPolicy, setPolicy)
        androidx.compose.runtime.o_2.p(composer, localMap2, setLocals)
        if (composer.O || composer.R() != current2) {
            androidx.camera.camera2.internal.n_2.u(current2, composer, current2, s)
        }
        androidx.camera.camera2.internal.n_2.v(0, vc2, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
        // The title joins a fixed prefix with formatWeek(weekStart) through StringSteps.concat, in
        // size 14 and bold. The hint line below uses size 10 in the secondaryText colour.
        g8_2.b(com.raltero.app.util.StringSteps.concat("本周画像 · ", StudentGrowthAdvisor.formatWeek(weekStart)), null, 0L, g5.a.l(14), null, androidx.compose.ui.text.font.s_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
        g8_2.b("点击右上角刷新可重算", null, AppColors.secondaryText(), g5.a.l(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
        // These four calls pair with the openings of the title column. They must run before the
        // forward button so that the button lands in the row and not inside the column.
        composer.t(false)
        composer.t(true)
        composer.t(false)
        composer.t(false)
        androidx.compose.material3.j_2.p(GrowthProfileTabWeekForwardAction(viewModel), null, false, null, null, StudentGrowthScreenSingletons.nextWeekIcon, composer, 196608, 30)
        // Closes the row after the forward button, which ends the item.
        androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
    }
}
