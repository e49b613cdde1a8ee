package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

/**
 * Passes the chosen customer role to setCustomerProfile without checking it.
 */
internal class PracticeTabBodyLambda19(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(1),  Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.setCustomerProfile(it)
    }
}
