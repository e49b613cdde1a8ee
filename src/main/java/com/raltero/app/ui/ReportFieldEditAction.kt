/*
 * Binds one content key so each edited string updates that entry in the view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.ReportViewModel

internal class ReportFieldEditAction(private val viewModel: ReportViewModel, private val key: String) : (String) -> Unit {
    override fun invoke(it: String) { viewModel.updateContentEntry(key, it) }
}
