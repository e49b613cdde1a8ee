package com.raltero.app.ui

import com.raltero.app.viewmodel.DocumentScanViewModel

internal class SetDismissEvent2(
    private val model: DocumentScanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Dismisses the translation dialog: the translation state goes back to Idle.
        model.clearTranslation()
    }
}
