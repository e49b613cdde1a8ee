/*
 * Cancel button of the delete confirmation dialog; besides hiding it, it clears deletingCourse so
 * no course stays marked for deletion.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class DeleteCourseDialog(
    private val showDeleteConfirmDialog: MutableState<Boolean>,
    private val deletingCourse: MutableState<Course?>
) {
    @Composable
    operator fun invoke() {
        // Remembered once, so the lambda keeps the state objects from the first composition.
        TextButton(
            onClick = remember { { showDeleteConfirmDialog.value = false; deletingCourse.value = null } },
            content = { Text("取消") }
        )
    }
}
