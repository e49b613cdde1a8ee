/*
 * String callback forwarding each input-text change unchanged to the view model's updateInput.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenAction10(
    private val viewModel: PracticeViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.updateInput(it)
    }
}
