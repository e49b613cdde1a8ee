/*
 * Shows a load failure's message in a snackbar; it takes any Throwable, not only Exception.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState

suspend fun showLoadErrorSnackbar(
    snackbarHost: SnackbarHostState,
    e: Throwable
) {
    snackbarHost.showSnackbar("加载失败: ${e.message}")
}
