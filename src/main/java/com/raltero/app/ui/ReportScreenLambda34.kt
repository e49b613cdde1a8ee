/*
 * Composable lambda that emits one row node and fills it with three calls: t3_2.b with m7_2.b() on
 * a k1_2.p(…, 16) modifier, b_2.e on a k1_2.s(…, 8) modifier, and g8_2.b with the label "已脱敏处理"
 * ("desensitized"). The row's modifier comes from b_2.u(m_2.a, 10). Both the m7_2.b() value and
 * the label take field m of the g1_2 read through i1_2.a. The calls run in a fixed order: three d0
 * calls with fixed keys, node creation or reuse, property updates, the materializer, the content,
 * then n_2.z.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_common.m7_2

/* compiled from: ReportScreen.kt */
object ReportScreenLambda34 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2, the expression 2 and 0xb equals 2, so the early return can happen.
        // With changed = 3 it gives 3, and everything below runs.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val modifier = androidx.compose.ui.m_2.a
        val rowModifier = androidx.compose.foundation.layout.b_2.u(modifier, 10)
        val verticalAlignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as androidx.compose.runtime.n_2
        // Row layout node: measure policy, then node creation and updates
        composerImpl.d0(693286680)
        val measurePolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a,
                verticalAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val createNode = androidx.compose.ui.node.g_2.b
        val materializer = androidx.compose.ui.layout.s_2.m(rowModifier)
        // Any a_2 that is not a d_2 ends in o_2.w() and a thrown NullPointerException, so no node
        // work below runs with another a_2 type.
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        // When O is true, a node is created from g_2.b; otherwise s0() runs, so exactly one of the
        // two paths runs on each pass.
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // compositeKeyHash was read from P before the node work. The n_2.u update runs when O is
        // true or when R() differs from that value. For example, with O false and R() equal to P,
        // the update is skipped.
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        // The materializer built from rowModifier runs only after measurePolicy and localMap are
        // set through p.
        materializer.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        // Row content: icon, spacer and label
        composerImpl.d0(2058660585)
        val icon = m7_2.b()
        val iconModifier = androidx.compose.foundation.layout.k1_2.p(modifier, 16)
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        androidx.compose.material3.t3_2.b(icon, null, iconModifier,
                (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).m, composerImpl, 432, 0)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, 8), composerImpl)
        val textStyle = (composerImpl.m(x8_2.a) as v8_2).l
        g8_2.b("已脱敏处理", null, (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).m, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 6, 0, 65530)
        // n_2.z comes last and must stay after all three content calls; the d0 calls above it,
        // with their fixed keys, must keep their order.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
