/*
 * Stores target goal edits, keeping the first 100 characters; typing 120 characters stores 100.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogTargetGoal(
    private val targetGoal: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        targetGoal.value = it.take(100)
    }

}
