/*
 * Success callback for a refresh. It publishes the new course and category lists, clears the
 * loading flag and resets errorMessage to null, so any earlier failure message disappears once
 * data arrives.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class RefreshDataSuccess(
    private val courses: MutableState<List<CourseItem>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
) : (List<CourseItem>, List<CategoryItem>) -> Unit {

    override fun invoke(courseList: List<CourseItem>, categoryList: List<CategoryItem>) {
        courses.value    = courseList
        categories.value = categoryList
        isLoading.value  = false
        errorMessage.value = null
    }
}
