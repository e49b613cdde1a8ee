/*
 * Each call invokes generateAdvice on the view model given at construction.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.StudentGrowthViewModel

internal class GrowthCoachRetry(private val viewModel: StudentGrowthViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.generateAdvice()
    }
}
