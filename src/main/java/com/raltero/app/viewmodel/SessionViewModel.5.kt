package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.PortraitOptimizeInput
import com.raltero.app.data.Session
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SessionViewModel : ViewModel() {
    private lateinit var database: AppDatabase
    private lateinit var gson: com.google.gson.Gson
    private lateinit var audioProcessor: AiEngine
    private val currentSession = MutableStateFlow<Session?>(null)

    /**
     * Submit correction feedback on the user's speaking portrait
     * and trigger an AI rewrite of structured portrait fields.
     */
    fun submitPortraitFeedback(feedback: String, onComplete: (Boolean, String) -> Unit) {
        val trimmed = feedback.trim()
        if (trimmed.isBlank()) {
            onComplete(false, "请输入修改意见")
            return
        }
        // Read the session id before launching. An empty string means no session context, which
        // skips the dialogue lookup and leaves proLabel and sceneName empty.
        val currentSessionId = currentSession.value?.id ?: ""
        viewModelScope.launch {
            // The client token is used when present. Otherwise CloudService.userId is used.
            val userId = BackendFactory.client?.apiClient?.token ?: CloudService.userId
            if (userId.isBlank()) {
                onComplete(false, "未登录，无法更新画像")
                return@launch
            }
            try {
                val user = database.userDao().getUser(userId)
                if (user == null) {
                    onComplete(false, "用户不存在")
                    return@launch
                }

                // Append to the correction log
                val parsedLog: List<Map<String, Any?>> = try {
                    val type = com.google.gson.reflect.TypeToken.getParameterized(
                        List::class.java, Map::class.java
                    ).type
                    // A blank log is read as an empty array. Text that fails to parse, or JSON
                    // that is not a list, also gives an empty list. The next save then replaces
                    // the stored log with only the new entry.
                    val parsed: Any? = gson.fromJson(user.portraitCorrectionLog.ifBlank { "[]" }, type)
                    @Suppress("UNCHECKED_CAST")
                    (parsed as? List<Map<String, Any?>>) ?: ArrayList<Map<String, Any?>>()
                } catch (e: Exception) {
                    ArrayList<Map<String, Any?>>()
                }
                // Copy into a mutable list so the new entry can be appended. Entries stay oldest
                // first.
                val oldLog = parsedLog.toMutableList()
                oldLog.add(mapOf(
                    "time" to System.currentTimeMillis(),
                    "sessionId" to currentSessionId,
                    "feedback" to trimmed,
                ))
                val newLogJson = gson.toJson(oldLog)

                // Extract session context for holistic optimization
                var recentDialogue = ""
                if (currentSessionId.isNotBlank()) {
                    try {
                        val contextSession = database.sessionDao().getSession(currentSessionId)
                        if (contextSession != null) {
                            val dialogue = database.messageDao().getMessagesList(currentSessionId)
                                .filterNot { it.role == "suggestion" || it.role == "interim" }
                                .map { it.role to it.content }
                            val dialogueScene = contextSession.sceneName.ifBlank { "通用沟通" }
                            recentDialogue = audioProcessor.buildPrompt(dialogueScene, dialogue)
                        }
                    } catch (e: Exception) {
                        // Session data is optional context for portrait feedback optimization.
                    }
                }

                val session = if (currentSessionId.isNotBlank()) database.sessionDao().getSession(currentSessionId) else null
                val proLabel = session?.proLabel?.takeIf { it.isNotBlank() } ?: ""
                val sceneName = session?.sceneName?.takeIf { it.isNotBlank() } ?: ""

                val request = PortraitOptimizeInput(
                    user.portraitProfession,
                    user.portraitSpecialties,
                    user.portraitCommunicationStyle,
                    user.portraitSceneTags.ifBlank { "[]" },
                    user.portraitSummary,
                    newLogJson,
                    proLabel,
                    sceneName,
                    recentDialogue,
                    "",
                    "",
                    "",
                )
                val result = audioProcessor.optimizePortrait(request)

                // With no AI result, the portrait fields keep their old values. Only the
                // correction log and sync time change, so the feedback is never lost.
                val updatedUser = if (result != null) {
                    val scenesJson = gson.toJson(result.sceneTags)
                    user.copy(
                        portraitProfession = result.profession,
                        portraitSpecialties = result.specialties,
                        portraitCommunicationStyle = result.communicationStyle,
                        portraitSceneTags = scenesJson,
                        portraitSummary = result.summary,
                        portraitCareerGoal = result.careerGoal,
                        portraitSkillGaps = result.skillGaps,
                        portraitCorrectionLog = newLogJson,
                        portraitUpdatedAt = System.currentTimeMillis(),
                        lastSyncTime = System.currentTimeMillis(),
                    )
                } else {
                    // AI call failed — still save the correction log
                    user.copy(
                        portraitCorrectionLog = newLogJson,
                        lastSyncTime = System.currentTimeMillis(),
                    )
                }

                // The save happens before the callback. A false callback from the else branch
                // therefore still means the log was stored.
                database.userDao().updateUser(updatedUser)

                if (result != null) {
                    Log.i("SessionViewModel", "Portrait feedback applied: feedback='$trimmed', newProfession=${result.profession}")
                    onComplete(true, "画像已更新")
                } else {
                    onComplete(false, "反馈已记录，AI暂时无法更新画像，请稍后重试")
                }
            } catch (e: Exception) {
                // Any exception here, including a database failure, reports false. In that case
                // nothing may have been saved.
                Log.e("SessionViewModel", "submitPortraitFeedback error: ${e.message}", e)
                onComplete(false, "更新失败：${e.message}")
            }
        }
    }

    /** Refreshes the stored session's last-updated time. */
    private suspend fun touchSessionTimestamp(sessionId: String) {
        // A session id not found in the database is a silent no-op.
        val session = database.sessionDao().getSession(sessionId) ?: return
        database.sessionDao().updateSession(session.copy(updatedAt = System.currentTimeMillis()))
    }
}
