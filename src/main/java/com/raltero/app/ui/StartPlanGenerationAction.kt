/*
 * Wraps the view model's generatePlan call as a no-argument function.
 */
package com.raltero.app.ui

internal class StartPlanGenerationAction(
    private val viewModel: TrainingPlanViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.generatePlan()
    }
}
