package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

/**
 * Passes each input string it receives to updateInputText unchanged.
 */
internal class PracticeTabBodyLambda26(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(1),  Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.updateInputText(it)
    }
}
