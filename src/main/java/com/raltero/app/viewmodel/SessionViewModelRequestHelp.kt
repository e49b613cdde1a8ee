/*
 * Requests a coaching reply for the current conversation from audioProcessor and appends it to the
 * UI messages as a suggestion. Its input comes from a state snapshot supplied by the caller: the
 * last eight messages, relabelled with display names, plus up to two earlier normal-session
 * summaries appended to the system prompt. The reply is kept only if the session is unchanged, and
 * helpProcessing is cleared at the end on every path.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun SessionViewModel.runRequestHelp(
    realMessages: List<com.raltero.app.data.Message>,
    stateSnapshot: SessionUiState,
    helpText: String,
    helpRoleLabel: String
) {
    try {
        val proLabelVal = stateSnapshot.proLabel.ifEmpty { "服务方" }
        val cliLabelVal = stateSnapshot.cliLabel.ifEmpty { "服务对象" }
        // Messages whose role is neither professional nor client get this label, which falls back
        // to the professional label when the selected role is blank.
        val selectedRoleVal = stateSnapshot.selectedRoleLabel.ifBlank { proLabelVal }
        // Only the last eight messages are sent; with 20 messages, indices 12 to 19 are used.
        val coachMessages = realMessages.takeLast(8).map { message ->
            val roleLabel = when (message.role) {
                "professional" -> proLabelVal
                "client" -> cliLabelVal
                else -> selectedRoleVal
            }
            roleLabel to message.content
        }
        // 注入历史 2 次该场景普通沟通的报告，供沟通引导参考
        val historicalAppendix = try {
            val list = com.raltero.app.util.HistoricalReportLoader.loadHistorySummaries(
                db = database,
                keyword = stateSnapshot.sceneName.ifEmpty { "通用沟通" },
                sessionType = "normal",
                excludeSessionId = stateSnapshot.sessionId,
                limit = 2
            )
            com.raltero.app.util.HistoricalReportLoader.formatItems(
                header = "\n\n【历史沟通报告】以下是该场景过往沟通的要点与结论，可作为本次沟通参考：",
                items = list
            )
        } catch (e: Exception) {
            // A failed history lookup only logs and yields an empty appendix, so the help request
            // still goes ahead.
            Log.w("SessionViewModel", "load history communication reports failed: ${e.message}")
            ""
        }
        // The help role label passed in takes precedence over the snapshot's selected role, and
        // the history appendix is concatenated after the built prompt.
        val guideReply = audioProcessor.generateHelp(
            scene = stateSnapshot.sceneName.ifEmpty { "通用沟通" },
            proLabel = proLabelVal,
            cliLabel = cliLabelVal,
            realMessages = coachMessages,
            inputText = helpText.trim(),
            communicationPurpose = stateSnapshot.communicationPurpose.trim(),
            selectedRoleLabel = helpRoleLabel.ifBlank { stateSnapshot.selectedRoleLabel }.trim(),
            systemPrompt = audioProcessor.buildPrompt(
                stateSnapshot.sceneName.ifEmpty { "通用沟通" },
                coachMessages
            ) + historicalAppendix
        )
        // The call suspends, so the session may have switched meanwhile; if it did, the reply is
        // dropped and no error is shown.
        if (guideReply.isNotBlank() && _uiState.value.sessionId == stateSnapshot.sessionId) {
            val hhmm = java.text.SimpleDateFormat("HH:mm", java.util.Locale.CHINA)
                .format(java.util.Date())
            val helpContent = if (helpText.isNotBlank()) {
                "🆘 求助${helpText.trim()}\n\n$guideReply"
            } else {
                "🆘 话术求助\n\n$guideReply"
            }
            // The random 0–999 suffix makes id collisions less likely when two help messages are
            // created in the same millisecond.
            val guideMsg = com.raltero.app.data.Message(
                id = "help_${System.currentTimeMillis()}_${(0..999).random()}",
                sessionId = stateSnapshot.sessionId,
                role = "suggestion",
                content = helpContent,
                time = System.currentTimeMillis(),
                timeText = hhmm
            )
            _uiState.update { it.copy(messages = it.messages + guideMsg) }
            Log.i("SessionViewModel", "Help guide inserted: ${guideReply.take(80)}")
        } else if (_uiState.value.sessionId == stateSnapshot.sessionId) {
            Log.w(
                "SessionViewModel",
                "Help guide empty: AI call returned blank (likely API Key not configured or network error)"
            )
            _uiState.update {
                it.copy(
                    error = "话术求助失败：AI服务暂不可用，请检查网络或联系管理员配置AI模型"
                )
            }
            requestHelpDelay()
        }
    } catch (e: Exception) {
        Log.w("SessionViewModel", "Help guide failed (non-blocking): ${e.message}")
        _uiState.update { it.copy(error = "话术求助失败: ${e.message}") }
        requestHelpDelay()
    } finally {
        // This runs after success, a blank reply, a stale session or an exception, so the
        // processing flag never stays set.
        _uiState.update { it.copy(helpProcessing = false) }
    }
}
