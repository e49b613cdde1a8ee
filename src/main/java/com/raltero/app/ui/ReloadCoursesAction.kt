/*
 * Calls refreshData with the UI scope and the loading, course, category and error states, doing
 * the same work as RefreshCoursesAction.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ReloadCoursesAction(
    private val uiScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        refreshData(uiScope, isLoading, courses, categories, errorMessage)
    }
}
