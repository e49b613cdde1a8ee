/*
 * Adds the course id to the selection when absent and removes it when present, so with {a, b}
 * selected, toggling b leaves {a}, assigned as a new set.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ToggleCourseSelection(
    private val course: Course,
    private val selectedCourses: MutableState<Set<String>>,
) : Function0<Unit> {
    override fun invoke() {
        selectedCourses.value = if (selectedCourses.value.contains(course.id)) {
            selectedCourses.value - course.id
        } else {
            selectedCourses.value + course.id
        }
    }
}
