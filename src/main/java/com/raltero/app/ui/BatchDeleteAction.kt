/*
 * Deletes every selected course, then leaves batch mode with an empty selection and reloads
 * courses and categories through refreshData with the loading, list and error states.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class BatchDeleteAction(
    private val selectedCourses: MutableState<Set<String>>,
    private val uiScope: CoroutineScope,
    private val isBatchMode: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        val selected = selectedCourses.value
        // The set is read first because the selection is cleared right after, and each delete gets
        // NoOpAction, so the refresh runs just once.
        selected.forEach { deleteCourse(uiScope, it, NoOpAction) }
        selectedCourses.value = emptySet()
        isBatchMode.value = false
        refreshData(uiScope, isLoading, courses, categories, errorMessage)
    }
}
