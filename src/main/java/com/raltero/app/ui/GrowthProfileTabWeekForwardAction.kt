/*
 * Click handler that moves the view model's week forward by one through shiftWeek(1).
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.StudentGrowthViewModel

internal class GrowthProfileTabWeekForwardAction(
    private val viewModel: StudentGrowthViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.shiftWeek(1)
    }
}
