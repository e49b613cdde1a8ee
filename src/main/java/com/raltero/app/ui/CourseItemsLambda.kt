/*
 * Emits one CoursePreviewCard per entry of filteredCourses into a LazyListScope, serving as the
 * item-content function of a LazyColumn. Each card reports back only by writing into the
 * MutableState holders passed in by the caller. Selection toggles add or remove the course id in
 * selectedCourses. A card click either toggles selection in batch mode or sets playingCourse. Edit
 * and delete store the course, then raise the matching dialog flag.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/** Course cards of the second LazyColumn inside CourseCenterScreen */
private class CourseItemsLambda(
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
     * The list is captured at construction, so the item count comes from that snapshot of
     * filteredCourses.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        // No key is given, so items are identified by their position in the list.
        LazyColumn.items(
            count = filteredCourses.size,
            key = null,
            contentType = { null }
        ) { index ->
            val course = filteredCourses[index]
            // Reading value during composition makes the card recompose when the selection set is
            // replaced.
            val isSelected = selectedCourses.value.contains(course.id)
            // This local shadows the isBatchMode property, which is why onClick reaches the state
            // through the qualified this.
            val isBatchMode = isBatchMode.value
            // Toggling assigns a new set instead of mutating it: with {a}, toggling a gives an
            // empty set and toggling b gives {a, b}.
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
                    if (this@CourseItemsLambda.isBatchMode.value) {
                        // This is the same toggle as onToggleSelect, so in batch mode tapping the
                        // card body selects or deselects it.
                        selectedCourses.value = if (selectedCourses.value.contains(course.id))
                            selectedCourses.value - course.id
                        else
                            selectedCourses.value + course.id
                    } else {
                        // Outside batch mode the tap only records the course to play and leaves
                        // the selection untouched.
                        playingCourse.value = course
                    }
                },
                onEditClick = { editingCourse.value = course; showEditCourseDialog.value = true },
                onDeleteClick = { deletingCourse.value = course; showDeleteConfirmDialog.value = true }
            )
        }
    }
}
