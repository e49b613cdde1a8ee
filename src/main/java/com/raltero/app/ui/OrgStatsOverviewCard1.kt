/*
 * Builds the body of the visit overview card: a column holding a title row with an icon and the
 * heading 拜访概览, a line built from orgPath, and a row of three OverviewStat calls fed by
 * totalVisits, totalPeople and excellentRate. Each of the three layouts repeats one setup sequence
 * on a single ComposerImpl: a d0 call, reading P and the locals, the applier check, the O branch,
 * the o_2.p and n_2.u writes through the shared setters, then its content. The instance keeps only
 * its four constructor values, and cardScope is never read.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import textunit.TextUnits

// Content of the overview card: title row, managed scope line and the three overview stats.
internal class OrgStatsOverviewCard1(
    val orgPath: String,
    val totalVisits: Int,
    val totalPeople: Int,
    val excellentRate: Float
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Before any layout is set up, the mask check below can end the call early: when it passes and
     * G() returns true, W() is called and nothing is built.
     */
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // This passes only when bit 0x10 is set and bits 0x01 and 0x40 are clear, so changed = 16
        // passes, while 17 or 80 falls through to the full build.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val baseModifier: Modifier = Modifier
        // The column and the stats row both derive their modifiers from baseModifier, but only the
        // column gets this b_2.u call with 16.
        val paddedModifier: Modifier = androidx.compose.foundation.layout.b_2.u(baseModifier, 16)
        val composerImpl = composer as ComposerImpl

        // Column holding all card content
        composerImpl.d0(-483455358)
        val columnPolicy = u_2.a(
            androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q,
            composerImpl
        )
        composerImpl.d0(-1323940314)
        // This key is compared with R() further down, and n_2.u writes it through setKeyHash when
        // O is true or the two differ.
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.p()
        // This factory and the setter values read below are reused unchanged for the title row and
        // the stats row.
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(paddedModifier)
        // This is computed once and checked again before the title row and the stats row. When the
        // applier is not a d_2, o_2.w() runs and then NullPointerException is thrown, so the
        // layouts are never built.
        val hasValidApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        // O chooses between o(nodeFactory) and s0(), and the same branch is repeated for each
        // layout, so a change here must be mirrored in the other two.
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
        if (composerImpl.O || composerImpl.R() != columnKeyHash) {
            androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        // The column's content goes through n_2.v with 2058660585, whereas the title row below
        // invokes its content directly with 0 and then passes that same number to d0 on its own.
        androidx.camera.camera2.internal.n_2.v(
            0, columnContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl,
            2058660585
        )

        // Title row: icon, spacer and heading
        val centerVertically = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        // The title row takes l_2.a with b_2.n, while the stats row takes l_2.g with b_2.k.
        val titleRowPolicy = androidx.compose.foundation.layout.f1_2.a(
            androidx.compose.foundation.layout.l_2.a,
            centerVertically, composerImpl
        )
        composerImpl.d0(-1323940314)
        val titleRowKeyHash = composerImpl.P
        val titleRowLocals = composerImpl.p()
        val titleRowContent = androidx.compose.ui.layout.s_2.m(baseModifier)
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, titleRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, titleRowLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != titleRowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
        }
        titleRowContent.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)
        val titleIcon = androidx.camera.core.e_2.f()
        val localColorScheme = androidx.compose.material3.i1_2.a
        // The icon tint is field a of the g1_2 read from the i1_2.a local; the scope line below
        // reads field d of that same object and passes it to s_2.c with 0.6.
        androidx.compose.material3.t3_2.b(
            titleIcon, null, null,
            (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).a, composerImpl, 48, 4
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(baseModifier, 8), composerImpl)
        val titleWeight = androidx.compose.ui.text.font.s_2.f
        g8_2.b(
            "拜访概览", null, 0L, TextUnits.sp(16), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composerImpl, 199686, 0, 131030
        )
        // This single n_2.z call pairs with the title row's setup, and the two calls at the end
        // pair with the stats row and then the column. Adding or removing a layout means keeping
        // these calls in the same nested order.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(baseModifier, 4), composerImpl)
        // The fixed prefix is joined directly to orgPath, so "Region A" becomes "管辖范围：Region A".
        val scopeText = "管辖范围：" + orgPath
        val scopeFontSize = TextUnits.sp(11)
        g8_2.b(
            scopeText, null,
            androidx.compose.ui.graphics.s_2.c(
                (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).d, 0.6F
            ),
            scopeFontSize,
            null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 3072, 3120, 120818
        )

        // Row with the three overview stats
        val statsRowModifier: Modifier = androidx.media3.common.z0_2.h(baseModifier, 12, composerImpl, baseModifier, 1.0F)
        val statsArrangement = androidx.compose.foundation.layout.l_2.g
        composerImpl.d0(693286680)
        val statsRowPolicy = androidx.compose.foundation.layout.f1_2.a(
            statsArrangement, androidx.compose.ui.b_2.k,
            composerImpl
        )
        composerImpl.d0(-1323940314)
        val statsRowKeyHash = composerImpl.P
        val statsRowLocals = composerImpl.p()
        val statsRowContent = androidx.compose.ui.layout.s_2.m(statsRowModifier)
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, statsRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, statsRowLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != statsRowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(statsRowKeyHash, composerImpl, statsRowKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(
            0, statsRowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl,
            2058660585
        )
        // Each stat passes a label, a value string and a unit, so totalVisits = 42 becomes "42"
        // with unit 次. totalPeople follows the same toString path.
        OrgStatsScreenKt.OverviewStat("总拜访", totalVisits.toString(), "次", composerImpl, 390)
        OrgStatsScreenKt.OverviewStat("拜访人数", totalPeople.toString(), "人", composerImpl, 390)
        // The rate is multiplied by 100 before the %.0f pattern, so it is read as a fraction:
        // 0.856 is passed as 85.6 and formatted as 86, while 85.6 would give 8560.
        OrgStatsScreenKt.OverviewStat(
            "优秀率",
            com.raltero.app.util.CheckedText.format(arrayOf<Any>(excellentRate * 100), 1, "%.0f", "format(...)"),
            "%",
            composerImpl,
            390
        )
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
