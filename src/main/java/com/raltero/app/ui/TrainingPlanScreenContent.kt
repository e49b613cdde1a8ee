/*
 * Composable content for the screen's top area: it wraps BackNavigationIconCompiled and
 * PlanTopBarActions through l_2.v under fixed keys. It then hands them, with the shared title
 * lambda and a colour read through composer.consume, to a material3 call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

internal class TrainingPlanScreenContent(
    private val onBack: () -> Unit,
    private val stateDelegate: State<TrainingPlanUiState>,
    private val viewModel: TrainingPlanViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same early exit as the back icon: changed=2 masked with 0xb stays 2.
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val title = TrainingPlanScreenSingletons.trainingPlanLambda1
        val navigationIcon = kotlin.jvm.internal.l_2.v(composer, 2072547597, BackNavigationIconCompiled(onBack))
        val actions = kotlin.jvm.internal.l_2.v(composer, -1598805244, PlanTopBarActions(stateDelegate, viewModel))
        // Whatever colorSchemeLocal provides must be a g1_2, or the cast below throws
        // ClassCastException.
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        androidx.compose.material3.t_2.e(
            title, null, navigationIcon, actions, null,
            androidx.compose.material3.j_2.Y(
                (composer.consume(colorSchemeLocal) as androidx.compose.material3.g1_2).a,
                0L, 0L, 0L, composer, 30
            ),
            composer, 3462, 82
        )
    }
}
