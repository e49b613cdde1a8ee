/*
 * Selects the "ai_manager" mode by overwriting mode; choosing it again leaves the value unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogSetAiManagerMode(
    private val mode: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        mode.value = "ai_manager"
    }

}
