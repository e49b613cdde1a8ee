/*
 * Hides the edit-course dialog by setting its shared visibility flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class HideEditDialogAction(
    private val showEditCourseDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showEditCourseDialog.value = false
    }
}
