/*
 * Zero-argument callback that stops microphone recording by calling stopMicRecording on the
 * captured view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

internal class PracticeTabBodyLambda13(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(0),  Function0<Unit> {
    override fun invoke() {
        viewModel.stopMicRecording()
    }
}
