package com.raltero.app.ui

import com.raltero.app.viewmodel.DismissEvent
import com.raltero.app.viewmodel.DocumentScanViewModel
import kotlin.jvm.functions.Function0

internal class ClearTranslationLambda(
    private val viewModel: DocumentScanViewModel,
) : Function0<Unit> {
    /**
     * Clears translation by assigning DismissEvent; repeated calls assign it again.
     */
    override fun invoke() {
        viewModel.translationState.value = DismissEvent
    }
}
