/*
 * Holds the growth view model, the current and previous dimension lists, a loading flag, the week
 * start and the logs, and when invoked as a composable renders GrowthProfileTab with them.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.viewmodel.StudentGrowthViewModel

private class GrowthProfileTabLambda2(
    private val viewModel: StudentGrowthViewModel,
    private val dimensions: List<StudentGrowthDimension>,
    private val prevDims: List<StudentGrowthDimension>,
    private val loading: Boolean,
    private val weekStart: Long,
    private val logs: List<StudentGrowthLog>,
) {
    @Composable
    operator fun invoke() {
        val viewModel = viewModel
        val dimensions = dimensions
        val prevDims = prevDims
        val loading = loading
        val weekStart = weekStart
        val logs = logs
        // prevDims goes to prevDimensions, and every other value goes to the parameter of the same
        // name, so swapping the two lists would reverse which set counts as previous.
        GrowthProfileTab(
            viewModel = viewModel,
            dimensions = dimensions,
            prevDimensions = prevDims,
            loading = loading,
            weekStart = weekStart,
            logs = logs,
        )
    }
}
