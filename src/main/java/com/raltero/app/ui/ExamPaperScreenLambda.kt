/*
 * Draws a Material 3 top app bar whose title slot shows ExamPaperScreenLambda1. Its navigation
 * IconButton shows ExamPaperScreenLambda2 and calls onBack when clicked. TopAppBar is
 * experimental, hence the opt-in.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class ExamPaperScreenLambda(
    private val onBack: () -> Unit,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke() {
        TopAppBar(
            title = { ExamPaperScreenLambda1.invoke() },
            navigationIcon = {
                IconButton(onClick = onBack) { ExamPaperScreenLambda2.invoke() }
            },
        )
    }
}
