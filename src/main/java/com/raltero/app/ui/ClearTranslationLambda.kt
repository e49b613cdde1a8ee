package com.raltero.app.ui

import com.raltero.app.viewmodel.DocumentScanViewModel
import kotlin.jvm.functions.Function0

internal class ClearTranslationLambda(
    private val viewModel: DocumentScanViewModel,
) : Function0<Unit> {
    /**
     * Clears the translation (back to idle); repeated calls clear it again.
     */
    override fun invoke() {
        viewModel.clearTranslation()
    }
}
