/*
 * Places a snackbar host tied to the given state, so snackbars shown through that state appear
 * here.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun PortraitSnackbarHost(snackbarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackbarHostState)
}
