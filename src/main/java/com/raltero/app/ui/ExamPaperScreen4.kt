/*
 * Wraps ExamPaperScreen as an invokable object and passes onBack through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class ExamPaperScreen4(
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ExamPaperScreen(onBack)
    }
}
