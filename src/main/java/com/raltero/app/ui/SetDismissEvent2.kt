package com.raltero.app.ui

import com.raltero.app.viewmodel.DismissEvent
import com.raltero.app.viewmodel.DocumentScanViewModel

internal class SetDismissEvent2(
    private val model: DocumentScanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Replaces whatever dialog state is current with DismissEvent.
        model.dialogState.value = DismissEvent.INSTANCE
    }
}
