/*
 * Click handler that starts practice right away with the task captured at construction.
 */
package com.raltero.app.ui

import com.raltero.app.data.DispatchTask

internal class StartPracticeAction(
    private val onStartPracticeWithTask: (DispatchTask) -> Unit,
    private val task: DispatchTask
) : () -> Unit {
    override fun invoke() {
        onStartPracticeWithTask(task)
    }
}
