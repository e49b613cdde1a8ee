/*
 * Writes each edited title string straight into the shared title state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class VideoTitleChangeHandler(
    private val videoTitle: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        videoTitle.value = it
    }
}
