/*
 * Emits one j_2.o element per invocation of INSTANCE, passing 0.0f, 0, 7 and 0L with a null last
 * argument; the item receiver is never read, and drawing is skipped only when changed and 0x51
 * equal 16 and G() is true.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsHotwordLibraryScreenKtLambda11 : Lambda<Unit>(3),
        Function3<androidx.compose.foundation.lazy.b_2, androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(item: androidx.compose.foundation.lazy.b_2, composer: androidx.compose.runtime.j_2, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        androidx.compose.material3.j_2.o(0.0f, 0, 7, 0L, composer, null)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsHotwordLibraryScreenKtLambda11()
    }
}
