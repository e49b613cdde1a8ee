/*
 * Starts one data load through refreshData when this composable enters composition, sharing the
 * loading, course, category and error states.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CourseCenterScreenLoad(
    uiScope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    courses: MutableState<List<Course>>,
    categories: MutableState<List<CategoryItem>>,
    errorMessage: MutableState<String?>
) {
    // Keyed on Unit, so recomposition does not repeat the load; it runs again only after leaving
    // and re-entering composition.
    LaunchedEffect(Unit) {
        refreshData(uiScope, isLoading, courses, categories, errorMessage)
    }
}
