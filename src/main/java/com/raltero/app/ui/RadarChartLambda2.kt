/*
 * Keeps a dimension list and a modifier, and when invoked as a composable draws RadarChart with
 * exactly those two values.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltero.app.data.StudentGrowthDimension

private class RadarChartLambda2(
    private val dimensions: List<StudentGrowthDimension>,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        val dimensions = dimensions
        val modifier = modifier
        RadarChart(
            dimensions = dimensions,
            modifier = modifier,
        )
    }
}
