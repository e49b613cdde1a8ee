package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 刷新课件与分类：the course centre's reload after an import, a delete or a new category, written from
 * its callers over loadData's courses and categories; loadData always answers, so loading ends either way.
 */
@Suppress("UNCHECKED_CAST")
internal fun refreshData(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    courses: MutableState<*>,
    categories: MutableState<*>,
    errorMessage: MutableState<String?>
) {
    isLoading.value = true
    scope.launch {
        loadData { courseList, categoryList ->
            (courses as MutableState<List<Course>>).value = courseList
            (categories as MutableState<List<CategoryItem>>).value = categoryList
            isLoading.value = false
            errorMessage.value = null
        }
    }
}
