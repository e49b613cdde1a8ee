/*
 * Acts as a two-argument callback that writes a loaded course list and category list into their
 * Compose states, courses first, then categories.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class CoursesAndCategoriesCallback(
    private val courses: MutableState<List<CourseItem>>,
    private val categories: MutableState<List<CategoryItem>>
) : Lambda<Unit>(2), (List<CourseItem>, List<CategoryItem>) -> Unit {
    override fun invoke(
        c: List<CourseItem>,
        cat: List<CategoryItem>
    ) {
        courses.value = c
        categories.value = cat
    }
}
