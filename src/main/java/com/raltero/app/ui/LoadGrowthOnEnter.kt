/*
 * Starts the view model's full data load by calling its loadAll.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.StudentGrowthViewModel

internal fun loadGrowthOnEnter(viewModel: StudentGrowthViewModel) {
    viewModel.loadAll()
}
