/*
 * Shows an exception's message in a snackbar, suspending until it is dismissed.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState

suspend fun showDeleteErrorSnackbar(snackbarHost: SnackbarHostState, e: Exception) =
    snackbarHost.showSnackbar("异常: ${e.message}")
