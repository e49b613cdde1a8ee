/*
 * Composable lambda that passes the literal "导出 Word" ("Export Word") to g8_2.b, with every other
 * argument left at a fixed value and the final mask 131070, unless it returns early through G()
 * and W().
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer

/* compiled from: ReportScreen.kt */
object ReportScreenLambda31 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        g8_2.b("导出 Word", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
