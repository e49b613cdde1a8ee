/*
 * Drives the user-portrait screen through one PortraitUiState flow. loadPortrait reads the
 * signed-in user's row and related records into that state. submitFeedback appends the user's text
 * to a JSON correction log and asks the AI engine to regenerate the portrait fields.
 * summarizePreferences has the AI condense stored preference items and appends the result to the
 * portrait summary. Each action resolves the user id the same way, from the backend client first
 * and CloudService otherwise. The submitting and preferenceLoading flags keep a second call from
 * starting while one is still running.
 */
package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PortraitOptimizeInput
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PortraitViewModel(application: Application) : AndroidViewModel(application) {

    private val database = (application as RalteRoApp).database
    private val aiService: AiEngine = UnifiedMultimodalAi.engine()
    private val gson = Gson()

    /**
     * Starts with loading set to true; only loadPortrait clears it, and no method here sets it
     * back to true, so a later reload shows no loading state.
     */
    private val _state = MutableStateFlow(PortraitUiState(loading = true))
    val state: StateFlow<PortraitUiState> = _state.asStateFlow()

    init {
        // 初始化 UniversalAiClient
        viewModelScope.launch {
            SecureApiKeyHolder.ensureKey()
            try {
                AiProviderManager.loadConfigs()
                // Reads the text config only after loadConfigs has filled textConfigState; the
                // universal client is set only when an API key is present, and any exception is
                // just logged at debug level.
                val config = AiProviderConfig.fromTextConfig(AiProviderManager.textConfigState.value)
                if (config.apiKey.isNotBlank()) {
                    UnifiedMultimodalAi.setUniversalClient(config)
                }
            } catch (e: Exception) {
                android.util.Log.d("PortraitViewModel", "UniversalAiClient init skipped: ${e.message}")
            }
        }
    }

    /**
     * Returns an empty list for blank text, malformed JSON, or JSON that Gson parses to null such
     * as "null", so callers can always append to the result.
     */
    private fun parseCorrectionLog(json: String): List<Map<String, Any>> {
        if (json.isBlank()) return emptyList()
        return try {
            val type = object : TypeToken<List<Map<String, Any>>>() {}.type
            gson.fromJson(json, type) ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun loadPortrait() {
        viewModelScope.launch {
            // Prefers the backend client's user id, falls back to CloudService.userId when the
            // backend or its client is null, and treats a blank id as not signed in.
            val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
            if (userId.isBlank()) {
                _state.update { it.copy(loading = false, message = "未登录", messageIsError = true) }
                return@launch
            }
            try {
                val user = database.userDao().getUser(userId)
                if (user == null) {
                    _state.update { it.copy(loading = false, message = "用户不存在", messageIsError = true) }
                    return@launch
                }

                // Scene tags are stored as a JSON string array; blank or unparsable text gives an
                // empty list instead of failing the whole load.
                val sceneTags: List<String> = if (user.portraitSceneTags.isNotBlank()) {
                    try {
                        val type = object : TypeToken<List<String>>() {}.type
                        gson.fromJson(user.portraitSceneTags, type) ?: emptyList()
                    } catch (_: Exception) { emptyList() }
                } else emptyList()

                val correctionLog: List<Map<String, Any>> = parseCorrectionLog(user.portraitCorrectionLog)

                // 技能评分记录 + 我的观点 + 学习内容 + 偏好；后三项读取失败时按空列表处理
                val skillRecords = database.skillScoreRecordDao().getRecentRecordsForUser(userId, limit = 20)
                // Opinions and learning content are read on Dispatchers.IO, while the skill-record
                // and preference reads run on the coroutine's own dispatcher.
                val myOpinions = try {
                    withContext(Dispatchers.IO) { database.personalKnowledgeDao().getMyOpinionsForUser(userId) }
                } catch (_: Exception) { emptyList() }
                val learning = try {
                    withContext(Dispatchers.IO) { database.personalKnowledgeDao().getLearningContentForUser(userId) }
                } catch (_: Exception) { emptyList() }
                val preferences = try {
                    database.personalKnowledgeDao().getItemsByKind(userId, KnowledgeItemKind.PREFERENCE.code)
                } catch (_: Exception) { emptyList() }

                // One atomic update replaces every loaded field and clears any earlier message.
                _state.update {
                    it.copy(
                        user = user,
                        sceneTags = sceneTags,
                        correctionLog = correctionLog,
                        loading = false,
                        message = null,
                        skillRecords = skillRecords,
                        myOpinions = myOpinions,
                        learningContent = learning,
                        myPreferences = preferences
                    )
                }
            } catch (e: Exception) {
                android.util.Log.e("PortraitViewModel", "loadPortrait error: ${e.message}", e)
                _state.update { it.copy(loading = false, message = "加载失败${e.message}", messageIsError = true) }
            }
        }
    }

    /**
     * Text is trimmed before the blank check, so whitespace-only input is rejected with an error
     * message.
     */
    fun submitFeedback() {
        val text = _state.value.feedbackText.trim()
        if (text.isBlank()) {
            _state.update { it.copy(message = "请输入反馈内容", messageIsError = true) }
            return
        }
        // The blank check comes before this guard, so blank input shows an error even while a
        // submission is running; otherwise a second call is ignored until submitting is cleared.
        if (_state.value.submitting) return
        _state.update { it.copy(submitting = true, message = null) }
        viewModelScope.launch {
            try {
                val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
                if (userId.isBlank()) {
                    _state.update { it.copy(submitting = false, message = "未登录，无法更新画像", messageIsError = true) }
                    return@launch
                }
                val user = database.userDao().getUser(userId)
                if (user == null) {
                    _state.update { it.copy(submitting = false, message = "用户不存在", messageIsError = true) }
                    return@launch
                }

                // 1. 记录反馈到 correction_log
                val log = parseCorrectionLog(user.portraitCorrectionLog).toMutableList()
                // Each entry holds epoch milliseconds and the feedback text; when the log is
                // parsed back into Map<String, Any>, Gson reads the time as a Double.
                log.add(mapOf("time" to System.currentTimeMillis(), "feedback" to text))
                val updatedLogJson = gson.toJson(log)

                // 2. 沿用用户已有的 scene_tags，为空时传 "[]"
                val existingSceneTags = if (user.portraitSceneTags.isNotBlank()) {
                    user.portraitSceneTags
                } else {
                    "[]"
                }

                // 3. 由 AI 根据新反馈重新生成画像字段，复盘相关字段留空
                val optimizeInput = PortraitOptimizeInput(
                    currentProfession = user.portraitProfession,
                    currentSpecialties = user.portraitSpecialties,
                    currentCommunicationStyle = user.portraitCommunicationStyle,
                    currentSceneTags = existingSceneTags,
                    currentSummary = user.portraitSummary,
                    correctionLog = updatedLogJson,
                    skillCapabilities = "",
                    strengthTags = "",
                    improvementTags = "",
                    reviewWeaknessPoints = "",
                    reviewImprovementTips = "",
                    reviewSummary = ""
                )
                // Skill and review inputs are sent as empty strings, so the new portrait rests on
                // the current fields and the updated log alone; a null result means the AI
                // produced nothing.
                val output = aiService.optimizePortrait(optimizeInput)

                // On success every portrait field is overwritten from the output, and the scene
                // tags are serialized back to JSON so they match what loadPortrait parses.
                if (output != null) {
                    // AI 优化成功：用 AI 新生成的字段写回 DB
                    val updated = user.copy(
                        portraitProfession = output.profession,
                        portraitSpecialties = output.specialties,
                        portraitCommunicationStyle = output.communicationStyle,
                        portraitSceneTags = gson.toJson(output.sceneTags),
                        portraitCareerGoal = output.careerGoal,
                        portraitSkillGaps = output.skillGaps,
                        portraitSummary = output.summary,
                        portraitCorrectionLog = updatedLogJson,
                        portraitUpdatedAt = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis()
                    )
                    database.userDao().updateUser(updated)
                    android.util.Log.i("PortraitViewModel",
                        "Portrait feedback applied: feedback='$text', newProfession=${output.profession}")
                    // The state takes the in-memory log list, where the new time is still a Long,
                    // rather than re-reading the saved JSON.
                    _state.update {
                        it.copy(
                            user = updated,
                            sceneTags = output.sceneTags,
                            correctionLog = log,
                            feedbackText = "",
                            submitting = false,
                            message = "画像已更新",
                            messageIsError = false
                        )
                    }
                } else {
                    // AI 未返回结果：仅写入反馈日志，不改画像字段
                    database.userDao().updateUser(
                        user.copy(
                            portraitCorrectionLog = updatedLogJson,
                            updatedAt = System.currentTimeMillis()
                        )
                    )
                    // The feedback is kept and the input cleared even though the portrait is
                    // unchanged; messageIsError is true so the UI can treat this as a partial
                    // failure.
                    _state.update {
                        it.copy(
                            correctionLog = log,
                            feedbackText = "",
                            submitting = false,
                            message = "反馈已记录，AI暂时无法更新画像，请稍后重试",
                            messageIsError = true
                        )
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("PortraitViewModel", "submitFeedback error: ${e.message}", e)
                _state.update { it.copy(submitting = false, message = "更新失败：${e.message}", messageIsError = true) }
            }
        }
    }

    /**
     * AI 偏好提炼：把用户沉淀的偏好条目提炼成 3-5 点总结，
     * 并追加到画像摘要中。
     */
    fun summarizePreferences() {
        // Uses the preferences from the last loadPortrait, so calling this before a load finishes
        // sees an empty list and only sets preferenceError.
        val items = _state.value.myPreferences
        if (items.isEmpty()) {
            _state.update { it.copy(preferenceError = "还没有沉淀的需求，先去提问/使用 AI 吧", preferenceLoading = false) }
            return
        }
        if (_state.value.preferenceLoading) return
        _state.update { it.copy(preferenceLoading = true, preferenceError = null) }
        viewModelScope.launch {
            try {
                val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
                // With no user id or no stored row, the summary is still generated without profile
                // context, but nothing is saved.
                val user = if (userId.isBlank()) null else database.userDao().getUser(userId)
                val contextBuilder = StringBuilder()
                if (user != null) {
                    if (user.portraitProfession.isNotBlank()) contextBuilder.append("职业：${user.portraitProfession}\n")
                    if (user.portraitCareerGoal.isNotBlank()) contextBuilder.append("职业目标：${user.portraitCareerGoal}\n")
                    // Only non-blank fields are added, and the summary is cut to 300 characters to
                    // keep the prompt short.
                    if (user.portraitSummary.isNotBlank()) contextBuilder.append("画像摘要：${user.portraitSummary.take(300)}\n")
                }
                val context = contextBuilder.toString()
                // At most 50 items go into the prompt, each flattened to one line, cut to 200
                // characters and prefixed with "· ".
                val needsBlock = items.take(50).joinToString("\n") { "· ${it.content.replace('\n', ' ').take(200)}" }
                val prompt = "画像背景：\n$context\n\n近期 AI 需求记录：\n$needsBlock\n\n请提炼总结。"
                val summary = aiService.chat(
                    systemPrompt = "你是一位贴心的职业成长助手。请对使用者近期主动提出的 AI 需求/关注点做聚类提炼，帮助他看清自己的成长偏好。\n要求：输出简洁的分点总结（3-5 点），每点 1-2 句，用\"你\"称呼使用者，聚焦\"你最近关注什么、在为什么目标努力、可以怎么补强\"。不要编造需求里没有的信息。",
                    userMessage = prompt,
                    temperature = 0.5,
                    maxTokens = 800
                ).trim().ifBlank { "暂无提炼结果" }

                // 把总结追加到画像摘要（保留原有摘要，总长截断到 2000）
                if (user != null) {
                    val base = user.portraitSummary
                    val block = "【近期偏好提炼】\n$summary"
                    // Keeps the start of the old summary and leaves room for "\n\n" plus the
                    // block; e.g. with a 100-character block, 1898 base characters + 2 + 100 =
                    // 2000. If the block alone reaches 1998 characters, coerceAtLeast(0) drops the
                    // base entirely and the take(2000) below trims the block itself.
                    val merged = if (base.isNotBlank()) "${base.take((2000 - block.length - 2).coerceAtLeast(0))}\n\n$block" else block
                    database.userDao().updateUser(user.copy(
                        portraitSummary = merged.take(2000),
                        updatedAt = System.currentTimeMillis()
                    ))
                }
                // The summary is shown even when no user row was found and nothing was saved.
                _state.update { it.copy(preferenceLoading = false, preferenceSummary = summary) }
            } catch (e: Exception) {
                android.util.Log.d("PortraitViewModel", "summarizePreferences failed: ${e.message}")
                _state.update { it.copy(preferenceLoading = false, preferenceError = "提炼失败：${e.message}") }
            }
        }
    }

    fun setFeedbackText(text: String) {
        _state.update { it.copy(feedbackText = text) }
    }

    /**
     * Clears only the message; messageIsError keeps its last value until the next message sets it.
     */
    fun clearMessage() {
        _state.update { it.copy(message = null) }
    }
}
