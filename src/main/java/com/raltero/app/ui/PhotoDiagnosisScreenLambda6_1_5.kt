/*
 * Forwards each correction text to the view model's submitCorrection along with the fixed
 * diagnosis result.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.PhotoDiagnosisResult
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class PhotoDiagnosisScreenLambda6_1_5(
    private val viewModel: SyncDetailViewModel,
    private val result: PhotoDiagnosisResult,
    private val imageBase64Delegate: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(correctionText: String) {
        // The image string is read from the delegate when the correction is sent, so it reflects
        // the latest encoding.
        viewModel.submitCorrection(result, correctionText, imageBase64Delegate.value)
    }
}
