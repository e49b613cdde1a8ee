/*
 * Fills a LazyListScope with one CoursePreviewCard for every course in filteredCourses, acting as
 * the content lambda of a LazyColumn. The cards hold no state of their own; their callbacks write
 * into the caller's MutableState holders. onToggleSelect flips the course id in selectedCourses.
 * onClick toggles selection in batch mode, or otherwise sets playingCourse. Edit and delete assign
 * the course first and then set the dialog flag that shows the matching dialog.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/** Course cards of the LazyColumn inside CourseCenterScreen */
private class CourseListLambda(
    private val filteredCourses: List<Course>,
    private val selectedCourses: MutableState<Set<String>>,
    private val isBatchMode: MutableState<Boolean>,
    private val playingCourse: MutableState<Course?>,
    private val editingCourse: MutableState<Course?>,
    private val showEditCourseDialog: MutableState<Boolean>,
    private val deletingCourse: MutableState<Course?>,
    private val showDeleteConfirmDialog: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    /**
     * The item count is taken from the list stored at construction, not from any later state.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        // Without a key, the LazyColumn tracks each card by its index in filteredCourses.
        LazyColumn.items(
            count = filteredCourses.size,
            key = null,
            contentType = { null }
        ) { index ->
            val course = filteredCourses[index]
            // This read subscribes the card to selectedCourses, so replacing the set redraws its
            // checked state.
            val isSelected = selectedCourses.value.contains(course.id)
            // This local hides the property of the same name; the click handler therefore uses
            // this@CourseListLambda to read the live state.
            val isBatchMode = isBatchMode.value
            // Each toggle replaces the immutable set: with {a, b}, toggling b yields {a}, and
            // toggling c yields {a, b, c}.
            CoursePreviewCard(
                item = course,
                isSelected = isSelected,
                isMultiSelectMode = isBatchMode,
                onToggleSelect = {
                    selectedCourses.value = if (selectedCourses.value.contains(course.id))
                        selectedCourses.value - course.id
                    else
                        selectedCourses.value + course.id
                },
                onClick = {
                    // Batch mode is read when clicked, not when composed
                    if (this@CourseListLambda.isBatchMode.value) {
                        // This repeats the onToggleSelect logic, so a body tap in batch mode
                        // behaves like the select control.
                        selectedCourses.value = if (selectedCourses.value.contains(course.id))
                            selectedCourses.value - course.id
                        else
                            selectedCourses.value + course.id
                    } else {
                        // When not in batch mode, the click only sets the course to play;
                        // selectedCourses is not touched.
                        playingCourse.value = course
                    }
                },
                onEditClick = { editingCourse.value = course; showEditCourseDialog.value = true },
                onDeleteClick = { deletingCourse.value = course; showDeleteConfirmDialog.value = true }
            )
        }
    }
}
