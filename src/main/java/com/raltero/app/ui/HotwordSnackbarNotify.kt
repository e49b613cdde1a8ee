/*
 * Suspends until the snackbar showing msg is dismissed or times out, so it must be called from a
 * coroutine.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun HotwordSnackbarNotify(
    snackbarHostState: SnackbarHostState,
    msg: String,
) {
    snackbarHostState.showSnackbar(msg)
}
