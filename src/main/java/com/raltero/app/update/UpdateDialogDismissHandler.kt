package com.raltero.app.update

import androidx.compose.runtime.State

/** Dismiss callback: guard against dismiss during forced update or active download. */
internal class UpdateDialogDismissHandler(
    private val isForce: Boolean,
    private val onDismiss: () -> Unit,
    private val downloading: State<Boolean>,
) : Function0<Unit> {
    /**
     * Dismiss is swallowed when the update is forced or a download is running, so the dialog stays
     * open.
     */
    override fun invoke() {
        if (!isForce && !downloading.value) onDismiss()
    }
}
