package com.raltero.app.ui

import com.raltero.app.viewmodel.DocumentScanViewModel
import kotlin.jvm.functions.Function0

internal class ClearTranslationAltLambda(
    private val viewModel: DocumentScanViewModel,
) : Function0<Unit> {
    /**
     * Same effect as ClearTranslationLambda: the translation goes back to idle.
     */
    override fun invoke() {
        viewModel.clearTranslation()
    }
}
