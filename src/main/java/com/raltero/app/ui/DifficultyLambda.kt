/*
 * Draws a row of icons followed by diffText, all tinted with WordComposablesKt.warmTone(). The row
 * is built inline on the ComposerImpl: d0 with fixed keys, node calls over the modifier from 6f
 * and 2f, the children, then one n_2.z call. The icon count comes from kp.difficulty through
 * e6_2.k, but the label is read only from diffText, so the two values come from separate sources.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_vision_common.b8_2
import com.raltero.app.data.SyncKnowledgePoint
import kotlin.jvm.internal.Lambda

// Difficulty badge: one icon per difficulty level (clamped to 1..5), then the label.
internal class DifficultyLambda(
    private val kp: SyncKnowledgePoint,
    private val diffText: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        var i = p2
        // p2 = 2 gives 2 and 0xb = 2, so G() decides whether to return early; p2 = 3 gives 3, and
        // the row is always built.
        if ((i and 0xb) == 2) {
            val n_ = p1 as ComposerImpl
            if (n_.G()) {
                n_.W()
                return
            }
        }
        val a1 = androidx.compose.ui.m_2.a
        val p_ = androidx.compose.foundation.layout.b_2.v(a1, 6f, 2f)
        val n1 = androidx.compose.ui.b_2.n
        val s1 = diffText
        val n_ = p1 as ComposerImpl
        n_.d0(693286680)
        val k0_ = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a, n1, n_)
        n_.d0(-1323940314)
        val i1 = n_.P
        val q1_ = n_.p()
        val b = androidx.compose.ui.node.g_2.b
        val a2 = androidx.compose.ui.layout.s_2.m(p_)
        // If a_2 is not a d_2, o_2.w() runs and a NullPointerException is thrown before any row
        // node exists.
        if (n_.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        n_.g0()
        if (n_.O) {
            n_.o(b)
        } else {
            n_.s0()
        }
        androidx.compose.runtime.o_2.p(n_, k0_, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(n_, q1_, androidx.compose.ui.node.g_2.e)
        val g1 = androidx.compose.ui.node.g_2.g
        // i1 was read from P before the node calls; n_2.u runs when O is set or R() no longer
        // equals it.
        if (n_.O || n_.R() != i1) {
            androidx.camera.camera2.internal.n_2.u(i1, n_, i1, g1)
        }
        androidx.camera.camera2.internal.n_2.v(0, a2, androidx.compose.runtime.j2_2(n_), n_, 2058660585)
        n_.d0(103590736)
        val k = com.google.android.gms.internal.mlkit_vision_common.e6_2.k(kp.difficulty, 1, 5)
        // One icon per pass: k = 3 gives i2 = 0, 1 and 2, so three icons, each with the 9f
        // modifier.
        for (i2 in 0 until k) {
            androidx.compose.material3.t3_2.b(b8_2.b(), null, androidx.compose.foundation.layout.k1_2.p(a1, 9f), WordComposablesKt.warmTone(), n_, 432, 0)
        }
        n_.t(false)
        val e = androidx.media3.common.z0_2.e(a1, 3, n_, 9)
        val v = WordComposablesKt.warmTone()
        val d1 = androidx.compose.ui.text.font.s_2.d
        val n_1 = n_
        val n_3 = n_
        TextKt.b(s1, null, v, e, null, d1, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, n_1, 199680, 0, 131026)
        androidx.camera.camera2.internal.n_2.z(n_3, false, true, false, false)
    }
}
