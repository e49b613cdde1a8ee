/*
 * Shows a prefixed exception message as a snackbar and returns how it ended.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

internal suspend fun showException(snackbarHost: SnackbarHostState, e: Exception): SnackbarResult {
    return snackbarHost.showSnackbar("异常: ${e.message}")
}
