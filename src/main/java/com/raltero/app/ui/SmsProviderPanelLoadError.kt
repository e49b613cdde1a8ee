/*
 * Shows a load exception's message in a snackbar after a fixed prefix label.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState

suspend fun showLoadError(snackbarHost: SnackbarHostState, e: Exception) {
    snackbarHost.showSnackbar("加载失败: ${e.message}")
}
