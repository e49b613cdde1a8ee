/*
 * Shows a snackbar with a fixed prefix and the throwable's message.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun showDeleteError(snackbarHost: SnackbarHostState, e: Throwable) {
    snackbarHost.showSnackbar("删除失败: ${e.message}")
}
