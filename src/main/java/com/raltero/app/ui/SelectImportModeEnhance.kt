/*
 * Switches the shared import mode to "enhance".
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectImportModeEnhance(
    private val importMode: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        importMode.value = "enhance"
    }
}
