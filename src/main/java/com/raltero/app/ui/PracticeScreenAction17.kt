/*
 * String callback forwarding each notes value unchanged to the view model's setKnownInfo.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenAction17(
    private val viewModel: PracticeViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.setKnownInfo(it)
    }
}
