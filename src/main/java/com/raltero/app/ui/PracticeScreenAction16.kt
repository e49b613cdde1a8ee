/*
 * String callback forwarding each product value unchanged to the view model's updateProduct.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenAction16(
    private val viewModel: PracticeViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.updateProduct(it)
    }
}
