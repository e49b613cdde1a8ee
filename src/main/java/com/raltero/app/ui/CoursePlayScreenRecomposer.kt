/*
 * Re-runs CoursePlayScreen with the captured arguments and ignores invoke's own changed value. The
 * captured flags get bit 0 set, so 6 becomes 7.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class CoursePlayScreenRecomposer(
    private val course: CourseUiModel,
    private val onBack: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        CourseCenterActions.CoursePlayScreen(
            course,
            onBack,
            composer,
            androidx.compose.runtime.o_2.r(this.changed or 1)
        )
    }
}
