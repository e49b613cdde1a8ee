/*
 * String callback handing each goal value unchanged to updateGoal on the held view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenAction13(
    private val viewModel: PracticeViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.updateGoal(it)
    }
}
