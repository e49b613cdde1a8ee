/*
 * Shows the "批量导入热词" (batch import hotwords) text through INSTANCE with no styling arguments set;
 * drawing is skipped only when changed and 0xb equal 2 and G() returns true, as with changed = 2.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsHotwordLibraryScreenKtLambda15 : Lambda<Unit>(2), Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        g8_2.b("批量导入热词", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 6, 0, 131070)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsHotwordLibraryScreenKtLambda15()
    }
}
