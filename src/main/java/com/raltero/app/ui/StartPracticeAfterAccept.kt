/*
 * Callback that starts practice with the task the view model hands back after acceptance, not with
 * a captured one.
 */
package com.raltero.app.ui

import com.raltero.app.data.DispatchTask

internal class StartPracticeAfterAccept(
    private val onStartPracticeWithTask: (DispatchTask) -> Unit
) : (DispatchTask) -> Unit {
    override fun invoke(acceptedTask: DispatchTask) {
        onStartPracticeWithTask(acceptedTask)
    }
}
