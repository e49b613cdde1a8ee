/*
 * Holds the task screen's two callbacks and its view model so that the composable can be invoked
 * later with no arguments and gets them unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.DispatchTask
import com.raltero.app.viewmodel.TaskViewModel

/**
 * Calls the task screen again with the same arguments.
 */
class TaskScreen16(
    private val onBack: () -> Unit,
    private val onStartPracticeWithTask: (DispatchTask) -> Unit,
    private val viewModel: TaskViewModel,
) {

    @Composable
    operator fun invoke() {
        TaskScreen(onBack, onStartPracticeWithTask, viewModel)
    }
}
