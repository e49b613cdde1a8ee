/*
 * String callback passing the customer role value unchanged to the view model's
 * setCustomerProfile (the customer the AI plays).
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenAction12(
    private val viewModel: PracticeViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.setCustomerProfile(it)
    }
}
