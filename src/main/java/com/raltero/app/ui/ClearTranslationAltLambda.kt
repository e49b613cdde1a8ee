package com.raltero.app.ui

import com.raltero.app.viewmodel.DismissEvent
import com.raltero.app.viewmodel.DocumentScanViewModel
import kotlin.jvm.functions.Function0

internal class ClearTranslationAltLambda(
    private val viewModel: DocumentScanViewModel,
) : Function0<Unit> {
    /**
     * Same effect as ClearTranslationLambda: assigns DismissEvent to translationState.
     */
    override fun invoke() {
        viewModel.translationState.value = DismissEvent
    }
}
