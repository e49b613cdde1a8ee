/*
 * Shows a snackbar reporting a failed plan delete, including the throwable's message, when
 * invoked.
 */
package com.raltero.app.ui

internal class DeletePlanFailureSnackbar(
    private val snackbarHost: androidx.compose.material3.SnackbarHostState,
    private val e: Throwable,
) : suspend () -> Unit {
    override suspend fun invoke() {
        snackbarHost.showSnackbar("删除失败: ${e.message}")
    }
}
