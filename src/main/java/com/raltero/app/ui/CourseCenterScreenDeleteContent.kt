/*
 * Composes the delete button of the confirmation dialog. Each composition builds a new
 * CourseCenterScreenDeleteAction over the screen's shared states. It hands that action to j_2.y
 * along with a value read from a composition local and the prebuilt button content from
 * CourseCenterScreenSingletons.
 */
package com.raltero.app.ui

import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.j_2
import androidx.compose.material3.k0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Delete button of the delete confirmation dialog.
 */
internal class CourseCenterScreenDeleteContent(
    private val uiScope: CoroutineScope,
    private val deletingCourse: MutableState<Course?>,
    private val showDeleteConfirmDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {

        // When the composer allows skipping and the changed mask passes this check, the body is
        // skipped and the earlier output is kept.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Not remembered, so every recomposition makes a new action instance. It captures the
        // state objects rather than their values, so a click sees the current course.
        val deleteAction = CourseCenterScreenDeleteAction(
            uiScope, deletingCourse, showDeleteConfirmDialog, isLoading, courses, categories, errorMessage,
        )
        j_2.y(
            deleteAction,
            null,
            false,
            null,
            k0_2.g(0L, (composer.consume(i1_2.a) as g1_2).w, composer, 13),
            null,
            null,
            null,
            null,
            CourseCenterScreenSingletons.deleteButtonContent,
            composer,
            805306368,
            494,
        )
    }
}
