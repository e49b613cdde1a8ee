/*
 * Selects a methodology by storing the id given at construction into methodology, replacing any
 * previous selection.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogSetMethodology(
    private val id: String,
    private val methodology: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        methodology.value = id
    }

}
