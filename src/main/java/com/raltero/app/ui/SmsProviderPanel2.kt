/*
 * Draws a Material 3 snackbar host, so messages shown through the given snackbar state appear on
 * screen.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState

class SmsProviderPanel2(
    private val snackbarHost: SnackbarHostState
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        androidx.compose.material3.SnackbarHost(hostState = snackbarHost)
    }
}
