/*
 * Composes a button whose click runs onStartChallenge. The button uses a 16-unit rounded shape
 * from CornerShapes, a container color looked up from the current composer, and the shared
 * WordDetailComposables.startChallengeContent as its body.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import shapes.CornerShapes

internal class StartChallengeButtonLambda(private val onStartChallenge: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            // This two-argument form masks changed with 0xb. For example, changed = 2 gives 2 and
            // may skip, while changed = 3 gives 3 and always composes.
            val impl = composer as ComposerImpl
            if (impl.G()) {
                impl.W()
                return
            }
        }
        val containerColor = ((composer as ComposerImpl).m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a
        val shape = CornerShapes.of(16)
        // onStartChallenge is passed unchanged, so the button itself adds no click behavior.
        androidx.compose.material3.r3_2.a(onStartChallenge, null, shape, containerColor, 0L, null, null, WordDetailComposables.startChallengeContent, composer, 12582912, 114)
    }
}
