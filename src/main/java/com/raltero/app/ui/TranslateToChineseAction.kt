/*
 * Click handler that asks DocumentScanViewModel to translate the recognized plain text into
 * Chinese.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.RecognitionSuccess
import com.raltero.app.viewmodel.ViewModelMarker

internal class TranslateToChineseAction(
    private val viewModel: DocumentScanViewModel,
    private val state: ViewModelMarker,
) : Function0<Unit> {
    override operator fun invoke() {
        // state must be a RecognitionSuccess when this runs; any other state makes the cast throw
        // ClassCastException.
        viewModel.translateText((this.state as RecognitionSuccess).plainText, "中文")
    }
}
