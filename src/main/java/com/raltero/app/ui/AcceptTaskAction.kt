/*
 * Click handler that asks the view model to accept this task by its id, then starts practice when
 * the view model calls back.
 */
package com.raltero.app.ui

import com.raltero.app.data.DispatchTask
import com.raltero.app.viewmodel.TaskViewModel

internal class AcceptTaskAction(
    private val viewModel: TaskViewModel,
    private val task: DispatchTask,
    private val onStartPracticeWithTask: (DispatchTask) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.acceptTask(task.id, StartPracticeAfterAccept(onStartPracticeWithTask))
    }
}
