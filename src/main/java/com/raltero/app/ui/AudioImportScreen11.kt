/*
 * Shows snackbars posted to the given SnackbarHostState; whoever owns that state sends the
 * messages.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class AudioImportScreen11(
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(hostState = snackbarHostState)
    }
}
