/*
 * Click handler that asks the view model to load usage logs, passing four empty strings.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AdminStatsViewModel

class AdminStatsUsageLogsAction(private val viewModel: AdminStatsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadUsageLogs("", "", "", "")
    }
}
