/*
 * Moves the referenced PDF view to a one-based page number typed as text.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.github.barteksc.pdfviewer.PDFView

internal class CoursePlayPageJumpAction(
    private val pageInput: MutableState<String>,
    private val pdfViewRef: MutableState<PDFView?>
) : () -> Unit {
    override fun invoke() {
        pageInput.value.toIntOrNull()?.let { target ->
            val pageIndex = target.coerceAtLeast(1) - 1
            pdfViewRef.value?.jumpTo(pageIndex)
        }
    }
}
