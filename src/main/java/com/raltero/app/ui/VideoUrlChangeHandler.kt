/*
 * Writes each edited URL string straight into the shared URL state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class VideoUrlChangeHandler(
    private val videoUrl: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        videoUrl.value = it
    }
}
