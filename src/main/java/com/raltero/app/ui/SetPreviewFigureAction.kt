/*
 * Click handler that writes the path it was built with into the previewFigure state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SetPreviewFigureAction(
    private val path: String,
    private val previewFigure: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        previewFigure.value = path
    }
}
