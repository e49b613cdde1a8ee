/*
 * Draws an IconButton that calls onBack, with its content taken from communicationSummaryLambda2.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer

internal class CommunicationSummaryLambda7_1(
    private val onBack: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips drawing when the flags show no change and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        IconButton(onBack, null, false, null, null, CommunicationSummaryComposables.communicationSummaryLambda2, composer, 196608, 30)
    }
}
