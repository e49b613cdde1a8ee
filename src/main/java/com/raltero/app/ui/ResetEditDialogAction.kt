/*
 * Closes the edit-course dialog, forgets the course being edited, and then reloads the course list
 * through the shared loading, courses, categories and error state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ResetEditDialogAction(
    private val showEditCourseDialog: MutableState<Boolean>,
    private val editingCourse: MutableState<CtyunCourse?>,
    private val uiScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<CtyunCourse>>,
    private val categories: MutableState<List<String>>,
    private val errorMessage: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        setShowEditCourseDialog(showEditCourseDialog, false)
        editingCourse.value = null
        // The reload runs last, after the dialog state is reset, so it starts only once editing
        // has ended.
        loadCourses(uiScope, isLoading, courses, categories, errorMessage)
    }
}
