package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

/**
 * Passes the given string to submitText unchanged, without any checks.
 */
internal class PracticeTabBodyLambda14(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(1),  Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.submitText(it)
    }
}
