/*
 * No-argument callback that writes its held task into selectedTask, replacing any earlier
 * selection.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.DispatchTask

internal class TaskScreenLambda15Select(private val task: DispatchTask, private val selectedTask: MutableState<DispatchTask?>) : () -> Unit {
    override fun invoke() {
        selectedTask.value = task
    }
}
