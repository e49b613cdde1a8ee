package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

/**
 * The id comes first and the name second, in the order setScene expects.
 */
internal class PracticeTabBodyLambda18(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(2),  Function2<String, String, Unit> {
    override fun invoke(id: String, name: String) {
        viewModel.setScene(id, name)
    }
}
