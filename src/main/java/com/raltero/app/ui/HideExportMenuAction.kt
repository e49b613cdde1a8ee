/*
 * No-argument callback that closes the export menu by setting its shared flag false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class HideExportMenuAction(
    private val showExportMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showExportMenu.value = false
    }
}
