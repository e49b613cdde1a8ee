/*
 * Composable wrapper that stores LearningScreen's four callbacks and calls it with them.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

// Restarts LearningScreen with the same arguments on recomposition.
internal class LearningScreenLambda7(
    private val onBack: () -> Unit,
    private val onOpenReport: (String) -> Unit,
    private val onNavigateToMember: () -> Unit,
    private val onOpenHistoryReports: (reportId: String, focus: String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Named arguments matter here because onBack and onNavigateToMember share the type () ->
        // Unit and could be swapped silently.
        LearningScreen(
            onBack = onBack,
            onOpenReport = onOpenReport,
            onNavigateToMember = onNavigateToMember,
            onOpenHistoryReports = onOpenHistoryReports
        )
    }
}
