/*
 * Starts a refresh by passing loadCoursesAndCategories a success callback and a failure callback.
 * Both are built over the same shared state holders, and each one sets isLoading to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class RefreshDataLoader(
    private val courses: MutableState<List<CourseItem>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        loadCoursesAndCategories(
            RefreshDataSuccess(courses, categories, isLoading, errorMessage),
            RefreshDataFailure(errorMessage, isLoading),
        )
    }
}
