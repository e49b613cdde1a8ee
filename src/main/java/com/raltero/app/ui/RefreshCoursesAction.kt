/*
 * Reloads courses and categories by calling refreshData with the stored scope and states;
 * DeleteCategoryAction hands it to the delete request and also runs it when starting the delete
 * fails.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class RefreshCoursesAction(
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        refreshData(scope, isLoading, courses, categories, errorMessage)
    }
}
