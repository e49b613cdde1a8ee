/*
 * Lazy-list item lambda that reads field l of the g1_2 behind i1_2.a and passes it to i7_2.a. It
 * also passes f0.g_2.a(8), ReportComposables.surfaceContent as content, and the fixed ints
 * 12582912 and 121.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/* compiled from: ReportScreen.kt */
object ReportScreenLambda36 : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // 0x51 is 81. With changed = 16 the result is 16, so the early return is possible; with
        // changed = 17 it is 17, and the call to i7_2.a goes ahead.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        val color = ((composer as androidx.compose.runtime.n_2).m(colorSchemeLocal) as androidx.compose.material3.g1_2).l
        androidx.compose.material3.i7_2.a(null, f0.g_2.a(8), color, 0L, 0.0f, 0.0f, null, ReportComposables.surfaceContent,
                composer, 12582912, 121)
    }
}
