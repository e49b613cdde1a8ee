/*
 * Forwards each edited summary text to the view model's setSummaryText, unchanged.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel

class SummaryTextLambda(private val viewModel: AudioImportViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setSummaryText(value)
    }
}
