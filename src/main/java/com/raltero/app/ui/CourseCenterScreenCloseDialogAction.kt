/*
 * Dismisses the course edit dialog by hiding it and clearing the course being edited.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Closes the course edit dialog.
 */
internal class CourseCenterScreenCloseDialogAction(
    private val showEditCourseDialog: MutableState<Boolean>,
    private val editingCourse: MutableState<Course?>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        showEditCourseDialog.value = false
        // Clearing this matters because CourseCenterScreenUpdateAction reads editingCourse with !!
        // and would throw on a null course.
        editingCourse.value = null
    }
}
