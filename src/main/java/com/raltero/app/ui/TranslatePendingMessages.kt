/*
 * Launches one coroutine for each non-blank message that has no stored translation, and stores
 * each non-blank result under its message id. Failed or blank translations leave no entry, so
 * those messages are tried again on the next call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.raltero.app.engine.innovation.RealtimeTranslationService
import com.raltero.app.viewmodel.SessionUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.translatePendingMessages(
    translateEnabled: MutableState<Boolean>,
    uiState: State<SessionUiState>,
    translations: SnapshotStateMap<String, String>
) {
    if (!translateEnabled.value) return
    uiState.value.messages.forEach { msg ->
        if (msg.content.isBlank()) return@forEach
        // An entry is written only after translation finishes, so a call made while a request is
        // still running starts a second request for the same message.
        if (translations.containsKey(msg.id)) return@forEach
        launch {
            runCatching { RealtimeTranslationService.translate(msg.content) }.onSuccess {
                if (it.isNotBlank()) {
                    translations[msg.id] = it
                }
            }
        }
    }
}
