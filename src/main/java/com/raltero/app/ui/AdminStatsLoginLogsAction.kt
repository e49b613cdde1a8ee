/*
 * Click handler that asks the view model to load login logs, passing three empty strings.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AdminStatsViewModel

class AdminStatsLoginLogsAction(private val viewModel: AdminStatsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadLoginLogs("", "", "")
    }
}
