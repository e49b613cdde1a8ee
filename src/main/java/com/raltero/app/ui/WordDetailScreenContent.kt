/*
 * Holds the word detail screen's arguments and, when invoked as a composable, passes them
 * unchanged to wordDetailScreen, so the instance is called like that function.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.WordViewModel

internal class WordDetailScreenContent(
    private val lessonId: String,
    private val onBack: () -> Unit,
    private val onStartChallenge: () -> Unit,
    private val onNavigateToPaywall: () -> Unit,
    private val viewModel: WordViewModel
) {
    @Composable
    operator fun invoke() {
        wordDetailScreen(lessonId, onBack, onStartChallenge, onNavigateToPaywall, viewModel)
    }
}
