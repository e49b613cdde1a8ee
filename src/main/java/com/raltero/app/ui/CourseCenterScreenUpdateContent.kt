/*
 * Composes the save button of the course edit dialog. Its click runs
 * CourseCenterScreenUpdateAction, which ignores a blank title and otherwise sends the edited
 * course's title and description to the backend on Dispatchers.IO. On success it closes the dialog
 * and reloads the lists on the main thread; on failure it sets errorMessage and leaves the dialog
 * open.
 */
package com.raltero.app.ui

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Button that saves the edited course.
 */
internal class CourseCenterScreenUpdateContent(
    private val uiScope: CoroutineScope,
    private val editTitle: MutableState<String>,
    private val editingCourse: MutableState<Course?>,
    private val editDescription: MutableState<String>,
    private val showEditCourseDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {

        // Skips the button when the composer allows skipping and the changed mask passes this
        // check.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A new update action is built on each composition rather than remembered. It captures the
        // state objects, so a click reads the title and description current at click time.
        j_2.y(
            CourseCenterScreenUpdateAction(
                uiScope, editTitle, editingCourse, editDescription, showEditCourseDialog,
                isLoading, courses, categories, errorMessage,
            ),
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            CourseCenterScreenSingletons.updateButtonContent,
            composer,
            805306368,
            510,
        )
    }
}
