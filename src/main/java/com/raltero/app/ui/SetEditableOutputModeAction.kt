/*
 * Click handler that sets the shared outputMode state to EDITABLE, which recomposes every
 * composable reading that state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SetEditableOutputModeAction(
    private val outputMode: MutableState<ScanOutputMode>,
) : Function0<Unit> {
    override operator fun invoke() {
        outputMode.value = ScanOutputMode.EDITABLE
    }
}
