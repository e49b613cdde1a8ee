/*
 * Shows a thrown exception's message in a snackbar and suspends until it closes.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState

suspend fun showDeleteException(snackbarHost: SnackbarHostState, e: Exception) {
    snackbarHost.showSnackbar("异常: ${e.message}")
}
