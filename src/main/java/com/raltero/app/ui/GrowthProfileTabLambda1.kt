/*
 * Fills a lazy list for the growth profile in a fixed order: a header, then either the dimension
 * summary or a fallback row, then one card per dimension with evidence, then a closing row. The
 * view model, week start, logs and both dimension lists come from the constructor and pass
 * unchanged into the item contents.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.viewmodel.StudentGrowthViewModel

private class GrowthProfileTabLambda1(
    private val dimensions: List<StudentGrowthDimension>,
    private val viewModel: StudentGrowthViewModel,
    private val weekStart: Long,
    private val logs: List<StudentGrowthLog>,
    private val prevDims: List<StudentGrowthDimension>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        listScope: LazyListScope
    ) {
        val prevDims = prevDims
        val logs = logs
        val dimensions = dimensions
        val weekStart = weekStart
        val viewModel = viewModel
        listScope.item {
            GrowthProfileTabHeader(viewModel = viewModel, weekStart = weekStart)
        }
        // With no dimensions, the fallback row replaces the summary, but the header and closing
        // row are still added.
        if (dimensions.isNotEmpty()) {
            listScope.item {
                GrowthProfileTabDimensions(dimensions = dimensions)
            }
        } else {
            listScope.item(
                content = studentGrowthLambda20
            )
        }
        // Only dimensions backed by at least one piece of evidence get their own card.
        val withEvidence = dimensions.filter { dim: StudentGrowthDimension -> (dim.evidenceCount > 0) }
        // Cards follow the order of the dimensions list, so with dimensions A(0 evidence) and
        // B(2), only B gets a card.
        for (dim in withEvidence) {
            listScope.item {
                GrowthProfileTabDimensionItem(dimension = dim, logs = logs, prevDims = prevDims)
            }
        }
        listScope.item(content = studentGrowthLambda21)
        return
    }
}
