/*
 * Clears the shared playing course to null each time this callback is invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ClearPlayingCourseAction(
    private val playingCourse: MutableState<CourseItem?>
) : () -> Unit {
    override fun invoke() {
        playingCourse.value = null
    }
}
