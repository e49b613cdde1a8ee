/*
 * Invoking it starts the view model's Word export, passing along the held context.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.viewmodel.ReportViewModel

internal class ReportExportAction(private val viewModel: ReportViewModel, private val context: Context) : () -> Unit {
    override fun invoke() { viewModel.exportWord(context) }
}
