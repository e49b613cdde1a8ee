/*
 * Click callback that calls clearError on the given report view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.ReportViewModel

internal class ReportRetryButtonAction(
    private val viewModel: ReportViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
