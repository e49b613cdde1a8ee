/*
 * Shows a snackbar with a fixed prefix and the save error's message.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun showSaveError(snackbarHost: SnackbarHostState, e: Throwable) {
    snackbarHost.showSnackbar("保存失败: ${e.message}")
}
