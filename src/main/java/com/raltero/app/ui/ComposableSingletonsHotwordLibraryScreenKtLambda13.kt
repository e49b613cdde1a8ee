/*
 * Supplies the "导入" (import) text for a slot whose TextButton receiver is never read; every
 * styling argument of g8_2.b is null, 0L, 0 or false, so the text gets no colour, size or style of
 * its own here.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsHotwordLibraryScreenKtLambda13 : Lambda<Unit>(3),
        Function3<androidx.compose.foundation.layout.g1_2, androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(TextButton: androidx.compose.foundation.layout.g1_2, composer: androidx.compose.runtime.j_2,
            changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        g8_2.b("导入", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                131070)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsHotwordLibraryScreenKtLambda13()
    }
}
