/*
 * Returns a callback that closes the figure preview by setting previewFigure to null.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private fun ClearPreviewFigure11(previewFigure: MutableState<String?>): () -> Unit = {
    previewFigure.value = null
}
