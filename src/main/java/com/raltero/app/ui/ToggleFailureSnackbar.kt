/*
 * Shows a throwable's message behind a fixed label in a snackbar; a null message appears as the
 * text null.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState

internal class ToggleFailureSnackbar(
    private val snackbarHost: SnackbarHostState,
    private val e: Throwable,
) {
    suspend operator fun invoke() {
        val msg = "更新失败: ${e.message}"
        snackbarHost.showSnackbar(msg)
    }
}
