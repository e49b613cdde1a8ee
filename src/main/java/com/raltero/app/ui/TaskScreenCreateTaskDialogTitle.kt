/*
 * Stores title edits capped at 30 characters, and the confirm button's blank check reads this
 * capped value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogTitle(
    private val title: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        title.value = it.take(30)
    }

}
