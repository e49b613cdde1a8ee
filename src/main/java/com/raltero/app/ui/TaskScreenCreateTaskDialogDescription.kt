/*
 * Stores description edits capped at 200 characters; longer pasted text is cut, not rejected.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogDescription(
    private val description: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        description.value = it.take(200)
    }

}
