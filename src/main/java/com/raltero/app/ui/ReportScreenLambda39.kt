/*
 * Composable lambda that passes c9_2.a() to t3_2.b with the text "编辑" ("Edit"), a k1_2.p(m_2.a,
 * 18) modifier, and field a of the g1_2 read through i1_2.a.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_common.c9_2

/* compiled from: ReportScreen.kt */
object ReportScreenLambda39 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val icon = c9_2.a()
        val iconModifier = androidx.compose.foundation.layout.k1_2.p(androidx.compose.ui.m_2.a, 18)
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        // Unlike the 16-sized m7_2.b() entries, this one uses 18 and field a rather than m; the
        // trailing 432 and 0 stay fixed.
        androidx.compose.material3.t3_2.b(icon, "编辑", iconModifier,
                ((composer as androidx.compose.runtime.n_2).m(colorSchemeLocal) as androidx.compose.material3.g1_2).a,
                composer, 432, 0)
    }
}
