/*
 * Handles a tap on a course: in batch mode it toggles the course id in the selection, and
 * otherwise it marks the course as playing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CourseClickAction(
    private val course: Course,
    private val isBatchMode: MutableState<Boolean>,
    private val selectedCourses: MutableState<Set<String>>,
    private val playingCourse: MutableState<Course?>,
) : Function0<Unit> {
    override fun invoke() {
        if (isBatchMode.value) {
            // A new set is built and assigned rather than mutated, so the state sees a changed
            // value.
            selectedCourses.value = if (selectedCourses.value.contains(course.id)) {
                selectedCourses.value - course.id
            } else {
                selectedCourses.value + course.id
            }
        } else {
            playingCourse.value = course
        }
    }
}
