/*
 * Renders a statistics card body from nine integer counts held in the constructor: a header with a
 * vector icon and a title, a row of four counters, a divider, then three centered columns for
 * accept rate, complete rate and reviewed count. Every row and column is emitted with the same
 * repeated sequence of composer calls, and the order of those sequences sets the nesting, so nodes
 * appear exactly in the order written. The two rate columns pick their color from fixed
 * thresholds, and the reviewed column adds a pending-review line only when completed exceeds
 * reviewed. The icon is built once into a shared field and reused.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g8_2
import com.google.android.gms.internal.mlkit_vision_common.u8_2
import kotlin.jvm.internal.Lambda

// Card content: a title row, a row of counters, a divider and a row of rate columns.
internal class TaskStatsPanel1(
    private val total: Int, private val pending: Int, private val accepted: Int, private val completed: Int,
    private val acceptRate: Int, private val totalAccepted: Int, private val totalAssignees: Int,
    private val completeRate: Int, private val reviewed: Int
) : Lambda<Unit>(3), h7.o_2<v_2, androidx.compose.runtime.j_2, Int, Unit> {
    /**
     * changed is a bit field, and only its bits under mask 0x51 are tested, before any node is
     * emitted.
     */
    override fun invoke(card: v_2, composer: androidx.compose.runtime.j_2, changed: Int) {
        // Early exit when the masked bits equal exactly 16 and skippingComposer.G() returns true:
        // W() is called and nothing is emitted. For example, changed 16 or 18 can skip, because 18
        // and 0x51 gives 16, while 17 or 0 always runs the full body.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as androidx.compose.runtime.n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        // modifier is the base value that every child chain starts from. paddedModifier adds 14f
        // through b_2.u and is used only for the outer column.
        val modifier = androidx.compose.ui.m_2.a
        val paddedModifier = androidx.compose.foundation.layout.b_2.u(modifier, 14f)
        val impl = composer as androidx.compose.runtime.n_2

        // Outer column
        impl.d0(-483455358)
        val verticalTop = androidx.compose.foundation.layout.l_2.c
        val rootPolicy = u_2.a(verticalTop, androidx.compose.ui.b_2.q, impl)
        impl.d0(-1323940314)
        val rootHash = impl.P
        val rootLocals = impl.p()
        val nodeConstructor = androidx.compose.ui.node.g_2.b
        val rootContent = androidx.compose.ui.layout.s_2.m(paddedModifier)
        val applier = impl.a_2
        // This is computed once and reused by the later checks. When applier is not a d_2, o_2.w()
        // runs and a NullPointerException is thrown before the node is created.
        val hasApplier = applier is androidx.compose.runtime.d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        // impl.O chooses between handing nodeConstructor to impl.o and calling impl.s0(). The same
        // flag also forces the hash update below.
        if (impl.O) {
            impl.o(nodeConstructor)
        } else {
            impl.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        // The measure policy is set first, then the locals read before the node was created, using
        // setter constants from g_2 that are read once and reused for every node.
        androidx.compose.runtime.o_2.p(impl, rootPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(impl, rootLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // n_2.u runs only when impl.O is set or impl.R() differs from rootHash. An unchanged hash
        // skips the call.
        if (impl.O || impl.R() != rootHash) {
            androidx.camera.camera2.internal.n_2.u(rootHash, impl, rootHash, setKeyHash)
        }
        // rootContent comes from paddedModifier. The trailing key 2058660585 is the same one the
        // two rate columns pass to impl.d0 as a separate step.
        androidx.camera.camera2.internal.n_2.v(0, rootContent, androidx.compose.runtime.j2_2(impl), impl, 2058660585)

        // Title row
        val centerVertically = androidx.compose.ui.b_2.n
        impl.d0(693286680)
        val titleRowPolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a,
                centerVertically, impl)
        impl.d0(-1323940314)
        val titleRowHash = impl.P
        val titleRowLocals = impl.p()
        val titleRowContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(nodeConstructor)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, titleRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(impl, titleRowLocals, setLocals)
        if (impl.O || impl.R() != titleRowHash) {
            androidx.camera.camera2.internal.n_2.u(titleRowHash, impl, titleRowHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, titleRowContent, androidx.compose.runtime.j2_2(impl), impl, 2058660585)
        // Dashboard icon, built once and cached
        var dashboardIcon = u8_2.a_2
        if (dashboardIcon == null) {
            val iconBuilder = androidx.compose.ui.graphics.vector.e_2("Filled.Dashboard",
                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = androidx.compose.ui.graphics.u0_2(androidx.compose.ui.graphics.s_2.b)
            val path: a3.g_2 = h0.a.d(0, 3.0f, 13.0f, 8.0f)
            path.i(11.0f, 3.0f)
            h0.a.q(path, 3.0f, 3.0f, 10.0f)
            h0.a.B(path, 3.0f, 21.0f, 8.0f, -6.0f)
            h0.a.q(path, 3.0f, 15.0f, 6.0f)
            path.k(13.0f, 21.0f)
            path.h(8.0f)
            path.i(21.0f, 11.0f)
            path.h(-8.0f)
            path.o(10.0f)
            path.b()
            path.k(13.0f, 3.0f)
            path.o(6.0f)
            path.h(8.0f)
            path.i(21.0f, 3.0f)
            path.h(-8.0f)
            path.b()
            // The finished path and its fill are added to iconBuilder before iconBuilder.b()
            // produces the value stored in the shared field.
            androidx.compose.ui.graphics.vector.e_2.a(iconBuilder, path.a_2, 0, fill)
            dashboardIcon = iconBuilder.b()
            u8_2.a_2 = dashboardIcon
        }
        // The icon and the title both take primaryColor(), so a change to that color affects both
        // together.
        androidx.compose.material3.t3_2.b(dashboardIcon, null, androidx.compose.foundation.layout.k1_2.p(modifier, 16f),
                primaryColor(), impl, 432, 0)
        val titleFontSize = androidx.media3.common.z0_2.e(modifier, 6f, impl, 14)
        val bold = androidx.compose.ui.text.font.s_2.f
        g8_2.b("任务统计", null, primaryColor(), titleFontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, impl, 199686, 0, 131026)
        // The title row is followed by this call with flags false, true, false, false. The same
        // pattern follows each rate column, while the reviewed column is followed by three calls
        // with false, false, true, false.
        androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)

        // Counters row
        val countersRowModifier = androidx.media3.common.z0_2.h(modifier, 12f, impl, modifier, 1.0f)
        val spaceBetween = androidx.compose.foundation.layout.l_2.f
        impl.d0(693286680)
        val alignTop = androidx.compose.ui.b_2.k
        // spaceBetween with top alignment is shared by the counters row and the rates row, so both
        // spread their children in the same way.
        val countersRowPolicy = androidx.compose.foundation.layout.f1_2.a(spaceBetween, alignTop, impl)
        impl.d0(-1323940314)
        val countersRowHash = impl.P
        val countersRowLocals = impl.p()
        val countersRowContent = androidx.compose.ui.layout.s_2.m(countersRowModifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(nodeConstructor)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, countersRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(impl, countersRowLocals, setLocals)
        if (impl.O || impl.R() != countersRowHash) {
            androidx.camera.camera2.internal.n_2.u(countersRowHash, impl, countersRowHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, countersRowContent, androidx.compose.runtime.j2_2(impl), impl, 2058660585)
        // Each counter passes its count as plain decimal text, for example total 12 gives "12".
        // Values are not clamped, so a negative count shows its minus sign.
        StatItem("总任务", total.toString(), primaryColor(), impl, 6)
        // Only the pending counter takes a themedColor pair of literals. The other three counters
        // use the named color helpers.
        StatItem("待接单", pending.toString(), themedColor(4280391411L, 4284790262L), impl, 6)
        StatItem("进行中", accepted.toString(), warningColor(), impl, 6)
        StatItem("已完成", completed.toString(), successColor(), impl, 6)
        // After the four counters come impl.t(false) and ai.onnxruntime.a.w(impl, true, false,
        // false), in place of the single n_2.z call that follows the other nodes.
        impl.t(false)
        ai.onnxruntime.a.w(impl, true, false, false)
        // sectionSpacing 10f sizes both the spacer above the divider and the rates row modifier,
        // so changing it moves both.
        val sectionSpacing = 10f
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, sectionSpacing), impl)
        // The divider color is a literal passed through s_2.c with 0.5f.
        androidx.compose.material3.j_2.o(0.0f, 384, 3,
                androidx.compose.ui.graphics.s_2.c(androidx.compose.ui.graphics.z_2.d(4290631146L), 0.5f), impl, null)

        // Rates row
        val ratesRowModifier = androidx.media3.common.z0_2.h(modifier, sectionSpacing, impl, modifier, 1.0f)
        impl.d0(693286680)
        val ratesRowPolicy = androidx.compose.foundation.layout.f1_2.a(spaceBetween, alignTop, impl)
        impl.d0(-1323940314)
        val ratesRowHash = impl.P
        val ratesRowLocals = impl.p()
        val ratesRowContent = androidx.compose.ui.layout.s_2.m(ratesRowModifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(nodeConstructor)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, ratesRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(impl, ratesRowLocals, setLocals)
        if (impl.O || impl.R() != ratesRowHash) {
            androidx.camera.camera2.internal.n_2.u(ratesRowHash, impl, ratesRowHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, ratesRowContent, androidx.compose.runtime.j2_2(impl), impl, 2058660585)

        // Accept rate column
        val centerHorizontally = androidx.compose.ui.b_2.r
        impl.d0(-483455358)
        val acceptColumnPolicy = u_2.a(verticalTop, centerHorizontally, impl)
        impl.d0(-1323940314)
        val acceptColumnHash = impl.P
        val acceptColumnLocals = impl.p()
        val acceptColumnContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(nodeConstructor)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, acceptColumnPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(impl, acceptColumnLocals, setLocals)
        if (impl.O || impl.R() != acceptColumnHash) {
            androidx.camera.camera2.internal.n_2.u(acceptColumnHash, impl, acceptColumnHash, setKeyHash)
        }
        // Unlike the other nodes, this column invokes its content and calls impl.d0(2058660585) as
        // two separate steps instead of passing the key to n_2.v.
        acceptColumnContent.invoke(androidx.compose.runtime.j2_2(impl), impl, 0)
        impl.d0(2058660585)
        // The rate is shown as given with a percent sign, for example 73 gives "73%". Nothing here
        // rounds or clamps it, so 120 shows "120%".
        val msg = "$acceptRate%"
        val acceptRateFontSize = g5.a.l(20)
        // Thresholds are checked from the highest: 80 and above gives success, 50 to 79 gives
        // warning, and anything lower gives the themed pair. For example, 80 is success, 79 is
        // warning, and 49 or a negative rate falls to the last branch.
        val color = when {
            acceptRate >= 80 -> successColor()
            acceptRate >= 50 -> warningColor()
            else -> themedColor(4294198070L, 4293874512L)
        }
        g8_2.b(msg, null, color, acceptRateFontSize, null, bold,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026)
        val acceptLabelFontSize = g5.a.l(10)
        val colorScheme = androidx.compose.material3.i1_2.a
        // The label color is read from impl.m(colorScheme) field s, and it is read again for each
        // label.
        g8_2.b("接单率", null, (impl.m(colorScheme) as androidx.compose.material3.g1_2).s, acceptLabelFontSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3078, 0, 131058)
        // For example, totalAccepted 3 and totalAssignees 5 give "3/5人". No division happens here,
        // so a zero assignee count still shows "0/0人".
        val acceptDetail = "$totalAccepted/$totalAssignees" + "人"
        val acceptDetailFontSize = g5.a.l(9)
        // The detail line uses the label color passed through s_2.c with 0.6f.
        g8_2.b(acceptDetail, null,
                androidx.compose.ui.graphics.s_2.c((impl.m(colorScheme) as androidx.compose.material3.g1_2).s, 0.6f),
                acceptDetailFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058)
        androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)

        // Complete rate column
        impl.d0(-483455358)
        val completeColumnPolicy = u_2.a(verticalTop, centerHorizontally, impl)
        impl.d0(-1323940314)
        val completeColumnHash = impl.P
        val completeColumnLocals = impl.p()
        val completeColumnContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(nodeConstructor)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, completeColumnPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(impl, completeColumnLocals, setLocals)
        if (impl.O || impl.R() != completeColumnHash) {
            androidx.camera.camera2.internal.n_2.u(completeColumnHash, impl, completeColumnHash, setKeyHash)
        }
        completeColumnContent.invoke(androidx.compose.runtime.j2_2(impl), impl, 0)
        impl.d0(2058660585)
        // This column uses the same thresholds and colors as the accept rate. completeRate is
        // passed in separately and is not derived from completed and total here, so the percentage
        // and the detail line can disagree.
        val shader2 = "${completeRate}%"
        val completeRateFontSize = g5.a.l(20)
        val color4 = when {
            completeRate >= 80 -> successColor()
            completeRate >= 50 -> warningColor()
            else -> themedColor(4294198070L, 4293874512L)
        }
        g8_2.b(shader2, null, color4, completeRateFontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                impl, 199680, 0, 131026)
        val completeLabelFontSize = g5.a.l(10)
        g8_2.b("完成率", null, (impl.m(colorScheme) as androidx.compose.material3.g1_2).s, completeLabelFontSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3078, 0, 131058)
        // For example, completed 7 and total 10 give "7/10项".
        val shapeDefaults2 = "$completed/$total" + "项"
        val completeDetailFontSize = g5.a.l(9)
        g8_2.b(shapeDefaults2, null,
                androidx.compose.ui.graphics.s_2.c((impl.m(colorScheme) as androidx.compose.material3.g1_2).s, 0.6f),
                completeDetailFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058)
        androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)

        // Reviewed column
        impl.d0(-483455358)
        val reviewedColumnPolicy = u_2.a(verticalTop, centerHorizontally, impl)
        impl.d0(-1323940314)
        val reviewedColumnHash = impl.P
        val reviewedColumnLocals = impl.p()
        val reviewedColumnContent = androidx.compose.ui.layout.s_2.m(modifier)
        // This is the same check as hasApplier, written directly on applier. The result is the
        // same, since applier is a val.
        if (applier !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(nodeConstructor)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, reviewedColumnPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(impl, reviewedColumnLocals, setLocals)
        if (impl.O || impl.R() != reviewedColumnHash) {
            androidx.camera.camera2.internal.n_2.u(reviewedColumnHash, impl, reviewedColumnHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, reviewedColumnContent, androidx.compose.runtime.j2_2(impl), impl,
                2058660585)
        // The reviewed count is shown as plain decimal text in a themedColor pair, with no
        // threshold coloring.
        val shapeDefaults3 = reviewed.toString()
        val reviewedFontSize = g5.a.l(20)
        g8_2.b(shapeDefaults3, null, themedColor(4284513675L, 4287669422L), reviewedFontSize, null, bold, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026)
        val reviewedLabelFontSize = g5.a.l(10)
        g8_2.b("已点评", null, (impl.m(colorScheme) as androidx.compose.material3.g1_2).s, reviewedLabelFontSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3078, 0, 131058)
        // The d0 key 1871053890 is issued whether or not the pending-review line below is drawn.
        impl.d0(1871053890)
        // Completed tasks that have not been reviewed yet
        val cmp = completed - reviewed
        if (cmp > 0) {
            val pendingReviewText = com.raltero.app.util.StringSteps.intWithSuffix(cmp, "项待点评")
            val pendingReviewFontSize = g5.a.l(9)
            g8_2.b(pendingReviewText, null, warningColor(), pendingReviewFontSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, impl, 3072, 0, 131058)
        }
        // These three identical calls and the final impl.t(false) are the last steps after the
        // reviewed column's content. Anything added to the rates row or the outer column belongs
        // before them.
        androidx.camera.camera2.internal.n_2.z(impl, false, false, true, false)
        androidx.camera.camera2.internal.n_2.z(impl, false, false, true, false)
        androidx.camera.camera2.internal.n_2.z(impl, false, false, true, false)
        impl.t(false)
    }
}
