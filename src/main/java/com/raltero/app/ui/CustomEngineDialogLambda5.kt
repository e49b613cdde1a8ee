package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Re-runs the custom engine dialog with the same arguments.
 */
internal class CustomEngineDialogLambda5(
    private val engineType: String,
    private val existingName: String?,
    private val onDismiss: () -> Unit,
    private val onSaved: () -> Unit
) {
    /**
     * Passes the captured arguments through unchanged, so each call shows the same dialog.
     */
    @Composable
    operator fun invoke() {
        CustomEngineDialog(engineType, existingName, onDismiss, onSaved)
    }
}
