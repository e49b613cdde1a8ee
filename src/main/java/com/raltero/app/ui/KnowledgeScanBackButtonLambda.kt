/*
 * Composable content that passes onBack and the shared backIcon to a material3 call, unless the
 * change mask permits the early return.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class BackButtonLambda(
    private val onBack: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0xb) == 2) {
            // Masking keeps bits 0, 1 and 3: changed = 6 gives 2 and may return early, while
            // changed = 3 gives 3 and goes on to draw.
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        androidx.compose.material3.j_2.p(onBack, null, false, null, null, KnowledgeScanSingletons.backIcon, composer, 196608, 30)
    }
}
