/*
 * Sets the shared result-dialog flag to false when invoked, taking no arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CoursePlayHideResultAction(
    private val showResultDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showResultDialog.value = false
    }
}
