/*
 * Forwards a seconds count to the view model's formatDuration; it is passed to UserStatCard as a
 * function.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AdminStatsViewModel

internal class AdminStatsListViewFormatDuration(private val viewModel: AdminStatsViewModel) {
    operator fun invoke(seconds: Int) = viewModel.formatDuration(seconds)
}
