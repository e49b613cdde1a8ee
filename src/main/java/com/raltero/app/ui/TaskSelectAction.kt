/*
 * Click handler that makes this task the current selection in shared state.
 */
package com.raltero.app.ui

import com.raltero.app.data.DispatchTask

internal class TaskSelectAction(
    private val task: DispatchTask,
    private val selectedTask: androidx.compose.runtime.MutableState<DispatchTask?>
) : () -> Unit {
    override fun invoke() {
        selectedTask.value = task
    }
}
