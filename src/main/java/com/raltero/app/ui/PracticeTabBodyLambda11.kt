/*
 * Zero-argument callback that passes a tap straight to resetPractice on the captured view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

internal class PracticeTabBodyLambda11(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(0),  Function0<Unit> {
    override fun invoke() {
        viewModel.resetPractice()
    }
}
