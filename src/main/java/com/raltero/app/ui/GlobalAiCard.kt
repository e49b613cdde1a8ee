/*
 * Fills the whole screen with a Material surface in the theme's background colour and draws the
 * global AI panel inside it, passing every constructor value through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class GlobalAiCard(
    private val showGlobalAiDialog: MutableState<Boolean>,
    private val userName: String,
    private val sessionCount: Int,
    private val todoCount: Int,
    private val knowledgeCount: Int,
    private val recentSessions: List<SessionSummary>,
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            // The trailing () calls the composable invoke of a panel object that is built anew on
            // each recomposition.
            GlobalAiPanelContent(showGlobalAiDialog, userName, sessionCount, todoCount, knowledgeCount, recentSessions)()
        }
    }
}
