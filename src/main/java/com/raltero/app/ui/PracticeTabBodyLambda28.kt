package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

/**
 * Callback with no arguments that clears the whole conversation through resetPractice.
 */
internal class PracticeTabBodyLambda28(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(0),  Function0<Unit> {
    override fun invoke() {
        viewModel.resetPractice()
    }
}
