package com.raltero.app.ui.components

import androidx.compose.runtime.Composer

/**
 * Stateless singleton; a masked value of 2 means unchanged and not forced.
 */
internal object AppScaffoldLambda3 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Nothing to emit; only lets the composer skip the group when it is unchanged
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
