/*
 * No-argument callback that hands all work to viewModel.researchCustomer.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class ResearchCustomerAction(
    private val viewModel: SessionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.researchCustomer()
    }
}
