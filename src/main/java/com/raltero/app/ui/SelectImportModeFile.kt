/*
 * Switches the shared import mode to "file".
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectImportModeFile(
    private val importMode: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        importMode.value = "file"
    }
}
