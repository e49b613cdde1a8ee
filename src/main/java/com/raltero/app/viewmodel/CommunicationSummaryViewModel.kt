package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.backend.BackendFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunicationSummaryViewModel(application: Application) : AndroidViewModel(application) {
    private val database = AppDatabase.getDatabase(application)
    private val engine = AiEngine(application)

    private val _state = MutableStateFlow(
        SummaryUiState(isEngineReady = engine.isInitialized())
    )

    /**
     * 同步客户端任务总结
     */
    fun runTaskSummary(prompt: String) {
        viewModelScope.launch {
            try {
                val currentUserId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
                val completedSessions = withContext(Dispatchers.IO) {
                    database.sessionDao().getNormalCompletedSessionsForUser(currentUserId)
                }

                val allMessages = StringBuilder()
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val maxChars = 60000
                var totalLength = 0

                // Sessions go oldest first, so once the 60000-character cap is reached, the newest
                // sessions are the ones left out.
                for (session in completedSessions.sortedBy { it.createdAt }) {
                    val messages = withContext(Dispatchers.IO) {
                        database.messageDao().getMessagesList(session.id)
                    }
                    val dateStr = sdf.format(Date(session.createdAt))
                    val cli = session.cliLabel.ifBlank { "服务对象" }
                    val scene = session.sceneName.ifBlank { "通用沟通" }
                    val sessionHeader = "\n===== 沟通记录（${cli}/${scene}，${dateStr}）=====\n"

                    // A header that no longer fits ends the whole session loop. The cap counts
                    // String.length characters, not bytes.
                    if (totalLength + sessionHeader.length > maxChars) break
                    allMessages.append(sessionHeader)
                    totalLength += sessionHeader.length

                    // Only professional and client messages are kept. Other roles never reach the
                    // prompt.
                    for (msg in messages.filter { it.role == "professional" || it.role == "client" }) {
                        val speaker = if (msg.role == "professional") session.proLabel.ifBlank { "服务方" } else session.cliLabel.ifBlank { "服务对象" }
                        val line = "$speaker：${msg.content}\n"
                        // This break leaves only the current session's messages, so the next
                        // session's header is still tried. The marker itself is not counted, so
                        // the output can pass maxChars by the marker's length.
                        if (totalLength + line.length > maxChars) {
                            allMessages.append("…（后续内容因长度限制已省略）\n")
                            break
                        }
                        allMessages.append(line)
                        totalLength += line.length
                    }
                }

                // Empty when no completed session was found, or when the first header alone
                // exceeds the cap.
                if (allMessages.isEmpty()) {
                    _state.update { current ->
                        current.copy(isTaskSummarizing = false, taskSummary = "暂无已完成的历史沟通记录，无法生成总结。")
                    }
                    return@launch
                }

                val summary = engine.summarize(prompt, allMessages.toString())
                _state.update { current ->
                    current.copy(isTaskSummarizing = false, taskSummary = summary)
                }

                // Publishing runs as its own coroutine after the summary is shown. Its failures
                // are only logged and never set taskError.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // This id comes from GlobalConfig, not from the id used above to select
                        // the sessions.
                        val currentUserId = com.raltero.app.GlobalConfig.getUserId()
                        val backend = BackendFactory.backend
                        if (backend == null) return@launch
                        backend.publishSummary(currentUserId, "client", summary)
                        android.util.Log.d("CommSummaryVM", "Client task summary published to server")
                    } catch (e: Exception) {
                        android.util.Log.w("CommSummaryVM", "Failed to publish client task summary to server", e)
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("CommSummaryVM", "runTaskSummary error: ${e.message}", e)
                _state.update { current ->
                    current.copy(isTaskSummarizing = false, taskError = e.message)
                }
            }
        }
    }

}
