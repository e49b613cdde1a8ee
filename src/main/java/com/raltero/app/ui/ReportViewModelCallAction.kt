/*
 * Each invocation delegates to the view model's saveEdit.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.ReportViewModel

internal class ReportViewModelCallAction(
    private val viewModel: ReportViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.saveEdit()
    }
}
