/*
 * Opens the edit dialog for a course by first storing it as the course being edited, then showing
 * the dialog.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class EditCourseAction(
    private val course: Course,
    private val editingCourse: MutableState<Course?>,
    private val showEditCourseDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        editingCourse.value = course
        showEditCourseDialog.value = true
    }
}
