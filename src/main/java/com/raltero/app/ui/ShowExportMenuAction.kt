/*
 * Callback that opens the export menu by setting its shared flag true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ShowExportMenuAction(
    private val showExportMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showExportMenu.value = true
    }
}
