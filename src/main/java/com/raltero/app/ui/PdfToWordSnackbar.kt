/*
 * Shows snackbars posted to the given host state; callers of showSnackbar must use that same
 * state.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun PdfToWordSnackbar(snackbarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackbarHostState)
}
