package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

/**
 * Callback with no arguments that clears the current error through clearVoiceError.
 */
internal class PracticeTabBodyLambda25(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(0),  Function0<Unit> {
    override fun invoke() {
        viewModel.clearVoiceError()
    }
}
