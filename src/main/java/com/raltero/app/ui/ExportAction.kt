package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.ReportViewModel

private class ExportAction(
    private val viewModel: ReportViewModel,
    private val context: Context,
    private val showExportMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The menu closes before exportWord runs, so it stays hidden even if exporting throws.
        showExportMenu.value = false
        viewModel.exportWord(context)
    }
}
