/*
 * Shows the snackbars queued on the shared SnackbarHostState, such as the save confirmation, as
 * the scaffold's snackbar host.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun AdminAsrConfigScreen(snackbarHostState: SnackbarHostState) {
    SnackbarHost(
        hostState = snackbarHostState
    )
}
