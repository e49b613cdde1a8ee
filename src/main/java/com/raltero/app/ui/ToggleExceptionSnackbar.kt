/*
 * Shows an exception's message behind a fixed label in a snackbar and returns whether it was
 * dismissed or its action performed.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

internal class ToggleExceptionSnackbar(
    private val snackbarHost: SnackbarHostState,
    private val e: Exception,
) {
    suspend operator fun invoke(): SnackbarResult {
        val msg = "异常: ${e.message}"
        return snackbarHost.showSnackbar(msg)
    }
}
