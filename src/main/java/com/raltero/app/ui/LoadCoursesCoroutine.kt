/*
 * Reloads courses and categories by passing state-writing callbacks to loadCoursesAndCategories,
 * so results land in the same states the UI reads.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// 上传成功后重新加载课程和分类
internal class LoadCoursesCoroutine(
    private val courses: MutableState<List<CourseItem>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>
) {
    /**
     * The scope parameter lets a bound reference to this method serve as a launch block; it is not
     * used inside.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        loadCoursesAndCategories(
            CoursesAndCategoriesCallback(courses, categories),
            ErrorMessageCallback(errorMessage)
        )
    }
}
