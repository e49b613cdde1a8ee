/*
 * Forwards the string given to onPreview to viewModel.preview, unchanged.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreen12_1_4(
    private val viewModel: PracticeViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.preview(it)
    }
}
