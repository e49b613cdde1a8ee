package com.raltero.app.ui.components

import androidx.compose.foundation.layout.g1_2
import androidx.compose.runtime.Composer

/**
 * Stateless singleton shared by every call site; 0x51 masks the scope's change bits plus the force
 * bit.
 */
internal object AppScaffoldLambda1 : Function3<g1_2, Composer, Int, Unit> {
    override operator fun invoke(scope: g1_2, composer: Composer, changed: Int) {
        // Nothing to emit; only lets the composer skip the group when it is unchanged
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
