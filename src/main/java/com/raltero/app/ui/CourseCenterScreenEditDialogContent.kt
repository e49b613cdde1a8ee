/*
 * Composes the cancel button of the course edit dialog; its click runs
 * CourseCenterScreenCloseDialogAction, which hides the dialog and clears the edited course.
 */
package com.raltero.app.ui

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Button that closes the course edit dialog.
 */
internal class CourseCenterScreenEditDialogContent(
    private val showEditCourseDialog: MutableState<Boolean>,
    private val editingCourse: MutableState<Course?>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The close action is cached in the composition slot inside this group. It is built only
        // when the slot is still Composer.Empty on first composition and is reused afterwards, so
        // the click handler stays one instance that keeps the state objects it was first built
        // with.
        composer.startReplaceableGroup(128966237)
        var cancelAction = composer.rememberedValue()
        if (cancelAction === Composer.Empty) {
            cancelAction = CourseCenterScreenCloseDialogAction(showEditCourseDialog, editingCourse)
            composer.updateRememberedValue(cancelAction)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        j_2.y(
            cancelAction as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            CourseCenterScreenSingletons.cancelEditButtonContent,
            composer,
            805306374,
            510,
        )
    }
}
