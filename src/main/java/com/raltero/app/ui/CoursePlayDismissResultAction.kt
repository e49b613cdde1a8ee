/*
 * Hides the result dialog by setting the shared showResultDialog flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CoursePlayDismissResultAction(
    private val showResultDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showResultDialog.value = false
    }
}
