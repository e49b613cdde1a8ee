/*
 * Holds a subject and two navigation callbacks, and when invoked in composition it renders
 * PhotoQuestionScreen with exactly those values.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.SyncSubject

class PhotoQuestionScreenContent(
    private val subject: SyncSubject,
    private val onBack: () -> Unit,
    private val onNavigateToPaywall: () -> Unit
) {
    @Composable
    operator fun invoke() {
        com.raltero.app.ui.PhotoQuestionScreen(subject = subject, onBack = onBack, onNavigateToPaywall = onNavigateToPaywall)
    }
}
