/*
 * Click handler that sets previewFigure to the scanned image path held by a Success state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.DocumentScanState
import kotlin.jvm.functions.Function0

internal class PreviewFigureLambda(
    private val state: DocumentScanState,
    private val previewFigure: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        // Requires state to be Success, because the cast fails otherwise.
        previewFigure.value = (state as DocumentScanState.Success).scannedImagePath
    }
}
