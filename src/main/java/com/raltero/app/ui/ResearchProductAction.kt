/*
 * No-argument callback that hands all work to viewModel.researchProduct.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class ResearchProductAction(
    private val viewModel: SessionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.researchProduct()
    }
}
