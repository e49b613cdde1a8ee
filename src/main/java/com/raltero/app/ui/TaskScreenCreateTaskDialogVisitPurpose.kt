/*
 * Stores visit purpose edits capped at 200 characters, the same limit as the description field.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogVisitPurpose(
    private val visitPurpose: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        visitPurpose.value = it.take(200)
    }

}
