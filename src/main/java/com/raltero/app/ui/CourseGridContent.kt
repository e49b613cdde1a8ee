/*
 * Fills a lazy grid with one card per course in filteredCourses and wires each card's callbacks to
 * shared MutableState holders: the set of selected ids, the batch flag, the course to play, and
 * the edit or delete target with its dialog flag. The class is a function from LazyGridScope to
 * Unit, so an instance can go wherever grid content of that type is expected. It only reads and
 * writes the holders, and the caller reacts to the changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState

internal class CourseGridContent(
    private val filteredCourses: List<CourseItem>,
    private val selectedCourses: MutableState<Set<String>>,
    private val isBatchMode: MutableState<Boolean>,
    private val playingCourse: MutableState<CourseItem?>,
    private val editingCourse: MutableState<CourseItem?>,
    private val showEditCourseDialog: MutableState<Boolean>,
    private val deletingCourse: MutableState<CourseItem?>,
    private val showDeleteConfirmDialog: MutableState<Boolean>
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // No key is passed, so the list is captured once at construction and items are identified
        // by position.
        scope.items(filteredCourses) { course ->
            CourseGridCard(
                item = course,
                isSelected = selectedCourses.value.contains(course.id),
                isMultiSelectMode = isBatchMode.value,
                onToggleSelect = {
                    selectedCourses.value = if (selectedCourses.value.contains(course.id)) {
                        // The set is replaced rather than mutated, because only an assignment to
                        // value counts as a state change; for example, {a, b} minus b gives {a}.
                        selectedCourses.value - course.id
                    } else {
                        selectedCourses.value + course.id
                    }
                },
                onClick = {
                    // In batch mode a click toggles the selection instead of playing the course
                    if (isBatchMode.value) {
                        selectedCourses.value = if (selectedCourses.value.contains(course.id)) {
                            selectedCourses.value - course.id
                        } else {
                            selectedCourses.value + course.id
                        }
                    } else {
                        // Outside batch mode the selection is left unchanged, and setting this
                        // value is the only effect of a click.
                        playingCourse.value = course
                    }
                },
                onEditClick = {
                    editingCourse.value = course
                    showEditCourseDialog.value = true
                },
                onDeleteClick = {
                    deletingCourse.value = course
                    showDeleteConfirmDialog.value = true
                }
            )
        }
    }
}
