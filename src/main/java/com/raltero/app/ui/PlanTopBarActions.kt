/*
 * Row content for the top bar actions: it reads the current TrainingPlanUiState and, unless
 * generating is set, passes a StartPlanGenerationAction bound to viewModel and the shared
 * trainingPlanLambda3 to a material3 call.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

internal class PlanTopBarActions(
    private val stateDelegate: State<TrainingPlanUiState>,
    private val viewModel: TrainingPlanViewModel,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // changed=16 masks to 16 with 0x51, letting a skipping composer stop here.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The action is hidden while a plan is being generated
        if (!stateDelegate.value.generating) {
            // A new StartPlanGenerationAction is built on every run that reaches this call.
            androidx.compose.material3.j_2.y(
                StartPlanGenerationAction(viewModel), null, false,
                null, null, null, null, null, null,
                TrainingPlanScreenSingletons.trainingPlanLambda3, composer, 805306368, 510
            )
        }
    }
}
