/*
 * Builds one list row by looking up the course at the given index and handing it to CourseListItem
 * with callbacks that write to shared MutableState holders: they toggle ids in the selected set,
 * pick the course to play, or set the edit or delete target and raise its dialog flag. An operator
 * invoke that takes a LazyItemScope and an index lets the instance be called like an indexed item
 * content lambda.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Content of one row of the course list: the course entry followed by a divider. */
class CourseListItemContent(
    private val items: List<CourseItem>,
    private val selectedCourses: MutableState<Set<String>>,
    private val isBatchMode: MutableState<Boolean>,
    private val playingCourse: MutableState<CourseItem?>,
    private val editingCourse: MutableState<CourseItem?>,
    private val showEditCourseDialog: MutableState<Boolean>,
    private val deletingCourse: MutableState<CourseItem?>,
    private val showDeleteConfirmDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, because an out-of-range index throws
        // IndexOutOfBoundsException.
        val course = items[index]
        CourseListItem(
            item = course,
            isSelected = selectedCourses.value.contains(course.id),
            isMultiSelectMode = isBatchMode.value,
            onToggleSelect = {
                selectedCourses.value = if (selectedCourses.value.contains(course.id)) {
                    selectedCourses.value - course.id
                } else {
                    // A tap adds a missing id, so {a} plus b gives {a, b}, and a second tap
                    // removes b again.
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
                    // The course is recorded for playback only when batch mode is off, and the
                    // selection is not touched.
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
        // A divider is drawn after every row, the last one included.
        HorizontalDivider()
    }
}
