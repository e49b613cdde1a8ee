/*
 * Runs after deleteCourse finishes, and after CourseCenterScreenUpdateAction saves a course. It
 * hides a dialog, clears the selected course and asks refreshData to reload courses and categories
 * through the shared loading, list and error states. The update action passes the edit dialog's
 * states in place of the delete ones, so there it closes the edit dialog instead.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Callback passed to deleteCourse: closes the delete confirmation dialog and reloads the data.
 */
internal class CourseCenterScreenConfirmDeleteAction(
    private val showDeleteConfirmDialog: MutableState<Boolean>,
    private val deletingCourse: MutableState<Course?>,
    private val uiScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        showDeleteConfirmDialog.value = false
        deletingCourse.value = null
        // The reload runs last, after both dialog states are reset, and writes into the same
        // states the screen reads.
        refreshData(uiScope, isLoading, courses, categories, errorMessage)
    }
}
