/*
 * Handles the confirm click of the delete dialog. It passes the selected course's id to
 * deleteCourse, together with a CourseCenterScreenConfirmDeleteAction built from the same states,
 * as the callback that closes the dialog and reloads the data.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler that deletes the selected course.
 */
internal class CourseCenterScreenDeleteAction(
    private val uiScope: CoroutineScope,
    private val deletingCourse: MutableState<Course?>,
    private val showDeleteConfirmDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // deletingCourse must hold a course when this runs; a null value throws
        // NullPointerException at the !! before deleteCourse is reached.
        deleteCourse(
            uiScope,
            deletingCourse.value!!.id,
            CourseCenterScreenConfirmDeleteAction(
                showDeleteConfirmDialog, deletingCourse, uiScope,
                isLoading, courses, categories, errorMessage,
            ),
        )
    }
}
