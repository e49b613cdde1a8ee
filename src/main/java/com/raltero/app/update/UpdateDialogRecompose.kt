/*
 * Wraps UpdateDialog in a composable object that passes on its stored versionInfo and both
 * callbacks each time it is invoked.
 */
package com.raltero.app.update

import androidx.compose.runtime.Composable

internal class UpdateDialogRecompose(
    private val versionInfo: VersionInfo,
    private val onDismiss: () -> Unit,
    private val onConfirmUpdate: () -> Unit,
) {
    @Composable
    operator fun invoke() { UpdateDialog(versionInfo, onDismiss, onConfirmUpdate) }
}
