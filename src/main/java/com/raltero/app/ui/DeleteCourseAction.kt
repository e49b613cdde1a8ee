/*
 * Starts a course delete by storing the course and opening the delete confirmation dialog; nothing
 * is deleted here.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class DeleteCourseAction(
    private val course: Course,
    private val deletingCourse: MutableState<Course?>,
    private val showDeleteConfirmDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        deletingCourse.value = course
        showDeleteConfirmDialog.value = true
    }
}
