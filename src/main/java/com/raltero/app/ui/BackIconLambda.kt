/*
 * Navigation-slot content for the top bar: passes onBack as the first argument of j_2.y, together
 * with the shared backIconContent lambda, unless the composer lets this call be skipped.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

/** Back icon button in the top bar */
class BackIconLambda(private val onBack: () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The call is skipped only when changed masked with 0xb equals 2 and the composer reports
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.material3.j_2.y(
            onBack, null, false, null, null, null, null, null, null,
            AdminConfigComposableLambdas.backIconContent, composer, 805306368, 510,
        )
    }
}
