/*
 * Builds the session screen's lazy list: first a header or prompt row chosen from the state, then
 * one row per message. All message rows share one SessionScreenLazyItemContent and are keyed
 * through messageKey. The state is read afresh each time this builder runs.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel
import kotlin.jvm.internal.Lambda

internal class SessionScreenLazyListContent(
    private val uiState: State<SessionUiState>,
    private val viewModel: SessionViewModel,
    private val translations: Map<String, String>,
    private val coachHints: Map<String, CoachHint>,
    private val translateEnabled: MutableState<Boolean>,
    private val coachEnabled: MutableState<Boolean>,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The empty case needs both no messages and no recording. For example, empty messages
        // while recording falls through to the else-if, so a status prompt appears if the scene
        // name or any context field is set.
        if (uiState.value.messages.isEmpty() && !uiState.value.isRecording) {
            listScope.item { timeHeader() }
            if (uiState.value.sceneName.contains("拜访")) {
                listScope.item { emptySessionPrompt(viewModel, uiState) }
            }
        } else if (
            uiState.value.sceneName.contains("拜访") ||
            uiState.value.communicationPurpose.isNotBlank() ||
            uiState.value.companyInfo.isNotBlank() ||
            uiState.value.industry.isNotBlank()
        ) {
            listScope.item { sessionStatusPrompt(viewModel, uiState) }
        }
        val messages = uiState.value.messages
        val itemContent = SessionScreenLazyItemContent(
            items = messages,
            uiState = uiState,
            translations = translations,
            coachHints = coachHints,
            viewModel = viewModel,
            translateEnabled = translateEnabled,
            coachEnabled = coachEnabled,
        )
        // This runs even when messages is empty, and then it adds zero rows.
        listScope.items(
            messages.size,
            key = SessionScreenLazyItemKey(::messageKey, messages),
            contentType = SessionScreenLazyItemContentType(messages),
        ) { index -> itemContent(this, index) }
    }
}
