/*
 * String callback passing the chosen scene straight to updateScene on the held view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenAction11(
    private val viewModel: PracticeViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.updateScene(it)
    }
}
