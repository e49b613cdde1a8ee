/*
 * Row-scoped lambda that resolves R.string.action_save through e_2.h and passes that text to
 * g8_2.b, after the 0x51 change-flag test.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import com.raltero.app.R

/* compiled from: ReportScreen.kt */
object ReportScreenLambda38 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // The resource lookup runs on every pass that is not skipped; the 0 after composer matches
        // the cancel lambda, not the literal-text ones.
        g8_2.b(androidx.camera.core.e_2.h(R.string.action_save, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
