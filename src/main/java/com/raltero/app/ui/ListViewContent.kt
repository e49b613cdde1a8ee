/*
 * Captures the stats, loading flag, view model and error text so that calling the instance renders
 * ListView with exactly those values, in that order.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AdminStatsViewModel
import com.raltero.app.viewmodel.UserStat

/**
 * Re-invokes the ListView composable with its captured arguments.
 */
internal class ListViewContent(
    private val stats: List<UserStat>,
    private val loading: Boolean,
    private val viewModel: AdminStatsViewModel,
    private val error: String,
) {

    @Composable
    operator fun invoke() = ListView(stats, loading, viewModel, error)
}
