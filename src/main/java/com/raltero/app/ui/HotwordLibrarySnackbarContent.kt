/*
 * Composes the snackbar host for the hotword library screen, bound to the host state that other
 * items post messages to through notifySnackbar.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class HotwordLibrarySnackbarContent(
    private val snackbarHostState: androidx.compose.material3.c7_2,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        if ((i and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // The same host state instance must be used here and in the item lambdas, or their
        // messages would not appear in this host.
        androidx.compose.material3.j_2.w(snackbarHostState, null, null, composer, 6, 6)
    }

}
