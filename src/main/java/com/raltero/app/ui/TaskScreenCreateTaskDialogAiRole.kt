/*
 * Stores edits to the AI role field capped at 20 characters; typing 25 characters stores only the
 * first 20.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogAiRole(
    private val aiRole: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        aiRole.value = it.take(20)
    }

}
