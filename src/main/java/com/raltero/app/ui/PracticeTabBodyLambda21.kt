package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

/**
 * Passes the chosen industry string to setIndustry without checking it.
 */
internal class PracticeTabBodyLambda21(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(1),  Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.setIndustry(it)
    }
}
