/*
 * Composable content that forwards onBack, together with trainingPlanLambda2 and fixed flag
 * values, to a material3 call, and skips that call when nothing changed.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class BackNavigationIconCompiled(
    private val onBack: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed=2 the mask gives 2, so a skipping composer ends early.
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        androidx.compose.material3.j_2.p(
            onBack, null, false, null, null,
            TrainingPlanScreenSingletons.trainingPlanLambda2, composer, 196608, 30
        )
    }
}
