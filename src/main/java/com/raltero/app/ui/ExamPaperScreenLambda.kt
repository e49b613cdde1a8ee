package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * Top bar with the fixed title and a back button that calls onBack.
 */
internal class ExamPaperScreenLambda(
    private val onBack: () -> Unit,
) {

    @Composable
    fun invoke() {
        TopAppBar(
            title = ExamPaperTitleLambda,
            navigationIcon = {
                IconButton(onClick = onBack) { ExamPaperBackIconLambda() }
            },
        )
    }
}
