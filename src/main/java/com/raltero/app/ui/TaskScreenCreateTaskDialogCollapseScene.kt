/*
 * Closes the scene dropdown by setting sceneExpanded to false, whatever its current value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogCollapseScene(
    private val sceneExpanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        sceneExpanded.value = false
    }

}
