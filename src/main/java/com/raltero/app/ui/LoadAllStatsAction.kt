/*
 * A plain no-argument lambda that calls loadAllStats on the given view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AdminStatsViewModel

class LoadAllStatsAction(private val viewModel: AdminStatsViewModel) : (() -> Unit) {

    override fun invoke() = viewModel.loadAllStats()
}
