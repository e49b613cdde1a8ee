/*
 * Click handler that sends the recognized plain text to DocumentScanViewModel.translateText with
 * English as the target language.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.RecognitionSuccess
import com.raltero.app.viewmodel.ViewModelMarker

internal class TranslateToEnglishAction(
    private val viewModel: DocumentScanViewModel,
    private val state: ViewModelMarker,
) : Function0<Unit> {
    override operator fun invoke() {
        // Only valid while state is a RecognitionSuccess; with any other state the cast throws
        // ClassCastException.
        viewModel.translateText((this.state as RecognitionSuccess).plainText, "English")
    }
}
