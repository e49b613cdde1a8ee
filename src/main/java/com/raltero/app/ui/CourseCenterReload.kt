package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The course centre actions' common reload: shows the spinner, loads courses and categories into
 * their states (LoadCoursesCoroutine) and hides the spinner again.
 */
internal fun refreshData(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    courses: MutableState<List<Course>>,
    categories: MutableState<List<CategoryItem>>,
    errorMessage: MutableState<String?>
) {
    isLoading.value = true
    scope.launch {
        LoadCoursesCoroutine(courses, categories, errorMessage)(this)
        isLoading.value = false
    }
}

/** Both lists through loadData; a failure reaches onError as its message. */
internal suspend fun loadCoursesAndCategories(
    onSuccess: (List<CourseItem>, List<CategoryItem>) -> Unit,
    onError: (String) -> Unit
) {
    try {
        loadData(onSuccess)
    } catch (e: Exception) {
        onError(e.message ?: "未知错误")
    }
}
