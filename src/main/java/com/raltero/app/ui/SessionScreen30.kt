/*
 * Holds every argument SessionScreen needs and replays them from a composable invoke, so the whole
 * screen can be passed around as one object.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.SessionViewModel

/**
 * 重组时以相同参数重新调用 SessionScreen。
 */
internal class SessionScreen30(
    private val sessionId: String, private val sceneId: String,
    private val targetMessageId: String, private val onEndSession: (sessionId: String) -> Unit,
    private val onBack: () -> Unit,
    private val onFavoriteScript: (content: String) -> Unit,
    private val onNavigateToMember: () -> Unit,
    private val onOpenHistoryReports: (keyword: String, reportType: String) -> Unit,
    private val onNavigateToVoiceprint: () -> Unit,
    private val onNavigateToHotwords: () -> Unit,
    private val viewModel: SessionViewModel
) {

    @Composable
    operator fun invoke() {
        // The arguments are positional, and several share a type: three Strings and four () ->
        // Unit callbacks. A reordering here still compiles but sends values to the wrong
        // parameters.
        SessionScreen(sessionId, sceneId, targetMessageId, onEndSession, onBack, onFavoriteScript, onNavigateToMember, onOpenHistoryReports, onNavigateToVoiceprint, onNavigateToHotwords, viewModel)
    }
}
