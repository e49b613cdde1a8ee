/*
 * Row-scoped lambda that emits three calls in order. First, t3_2.b with sevenz.a.h(), no text, a
 * k1_2.p(…, 16) modifier, and the ints 432 and 8. Next comes a 4-wide b_2.e spacer. Last is the
 * label "返回首页" ("Back to home").
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer

/* compiled from: ReportScreen.kt */
object ReportScreenLambda40 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val icon = org.apache.commons.compress.archivers.sevenz.a.h()
        val modifier = androidx.compose.ui.m_2.a
        // Color 0L is passed here, unlike the entries that read a g1_2 field; this call also uses
        // the trailing int 8 where those use 0.
        androidx.compose.material3.t3_2.b(icon, null, androidx.compose.foundation.layout.k1_2.p(modifier, 16), 0L, composer, 432, 8)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, 4), composer)
        g8_2.b("返回首页", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131070)
    }
}
