/*
 * Shows an exception's message in a snackbar; a null message prints as null.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState

suspend fun showLoadExceptionSnackbar(snackbarHost: SnackbarHostState, e: Exception) =
    snackbarHost.showSnackbar("异常: ${e.message}")
