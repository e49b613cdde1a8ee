/*
 * Callback that writes each chosen grade string into the shared grade state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SetGrade(
    private val grade: MutableState<String>,
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        grade.value = it
    }
}
