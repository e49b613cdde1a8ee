/*
 * Routes the app's AI calls through one object that checks quota and model configuration, builds
 * OpenAI-style message lists, sends them through a lazily created TokenHubAiClient and records
 * estimated usage with UsageMeter. Each chat entry point keeps the same order: quota check via
 * hasQuota (unless checkQuota is false), then a model availability check, then the request, and
 * only after a response arrives, the metering. A request that throws is therefore never metered.
 * Results come back as AiCallResult values rather than exceptions, with an ErrorCode naming the
 * stage that stopped the call. chatMultimodal, photoCoach and simpleChat are thin wrappers over
 * chatWithImages and chatText, and all three API-key setters funnel into updateApiKey2.
 */
package com.raltero.app.engine

import android.util.Log
import com.raltero.app.billing.ModelAvailabilityChecker
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.billing.FeatureIds
import com.raltero.app.billing.ModelAvailabilityChecker.ModelStatus
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.billing.UsageMeter
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.TokenHubAiClient

/** 调用方以 UnifiedMultimodalAi 之名使用本服务。 */
typealias UnifiedMultimodalAi = UnifiedMultimodalAiService

/**
 * 统一多模态AI调用封装
 *
 * 所有图片理解、文本对话等AI调用必须经过此处。
 *
 * 核心功能：
 * - 配额检查
 * - 每次调用自动打点计费
 * - 支持图片base64 + 文本prompt的多模态调用
 * - 支持流式输出
 */
object UnifiedMultimodalAiService {

    private const val TAG = "UnifiedMultimodalAi"

    /**
     * Outcome tag carried in each AiCallResult. In this object the quota check yields
     * QUOTA_EXCEEDED and the configuration checks yield MODEL_UNAVAILABLE. Any exception caught
     * around the request and metering yields API_ERROR.
     */
    enum class ErrorCode {
        NONE,
        QUOTA_EXCEEDED,
        MODEL_UNAVAILABLE,
        API_ERROR,
        NETWORK_ERROR,
        UNKNOWN
    }

    /**
     * Created on first access to aiClient, with the application context attached before it is
     * returned. updateApiKey2 later passes new keys to this same instance, so all callers share
     * one client.
     */
    private val aiClient: TokenHubAiClient by lazy {
        val client = TokenHubAiClient("")
        client.setAppContext(RalteRoApp.instance)
        client
    }

    /**
     * Shared engine built from the application instance on first use. engine() and getEngine()
     * both return it, and setUniversalClient replaces its universalClient.
     */
    private val aiEngine: AiEngine by lazy { AiEngine(RalteRoApp.instance) }

    /** 调用方取用的 AI 引擎 */
    fun engine(): AiEngine = aiEngine

    /**
     * Returns the same instance as engine().
     */
    fun getEngine(): AiEngine = aiEngine

    /** 预先创建 AI 客户端与引擎 */
    fun ensureInitialized() {
        // Reading the lazy properties forces both to be created now, so their setup happens here
        // instead of during the first AI call.
        aiClient
        aiEngine
    }

    /** 设置UniversalAiClient */
    fun setUniversalClient(config: AiProviderConfig) {
        // If building the UniversalAiClient from config throws, the error is only logged and the
        // engine keeps whatever client it had before.
        try {
            aiEngine.universalClient = UniversalAiClient(config)
        } catch (e: Exception) {
            Log.e(TAG, "setUniversalClient failed: ${e.message}")
        }
    }

    /** 功能ID → 配额字段映射 */
    private val featureInputs = mapOf(
        "doc_scan" to listOf("image_count", "text_tokens"),
        "photo_question" to listOf("image_count", "text_tokens"),
        "homework_diagnosis" to listOf("image_count", "text_tokens"),
        "handwriting_ocr" to listOf("image_count", "text_tokens"),
        "visual_guide" to listOf("image_count", "text_tokens"),
        "tts" to listOf("tts_minutes"),
        "asr" to listOf("asr_minutes"),
        "audio_import" to listOf("asr_minutes"),
        "ai_suggestion" to listOf("text_tokens"),
        "realtime_suggestion" to listOf("text_tokens"),
        "report_generation" to listOf("text_tokens"),
        "practice_visit" to listOf("text_tokens"),
        "sync_learn" to listOf("text_tokens"),
        "word_memorize" to listOf("text_tokens"),
        "photo_help" to listOf("image_count", "text_tokens"),
        "psych_help" to listOf("text_tokens"),
        "top_student" to listOf("image_count", "text_tokens"),
        "general_text" to listOf("text_tokens"),
    )

    /**
     * 文本对话
     *
     * @param text 用户输入文本
     * @param systemPrompt 系统提示词（可选）
     * @param featureId 功能标识（用于配额检查和计费）
     * @param temperature 生成温度
     * @param maxTokens 最大token数
     * @param checkQuota 是否检查配额（false时跳过配额检查）
     * @return AiCallResult
     */
    suspend fun chatText(
        text: String,
        systemPrompt: String = "",
        featureId: String = "general_text",
        temperature: Double = 0.3,
        maxTokens: Int = 2048,
        checkQuota: Boolean = true
    ): AiCallResult {
        // 1. 配额检查
        if (checkQuota && !hasQuota(featureId)) {
            // When checkQuota is false this branch is skipped entirely, and the call proceeds even
            // with exhausted quota.
            return AiCallResult(false, "", "AI 配额不足，请升级套餐或联系管理员", ErrorCode.QUOTA_EXCEEDED, 0)
        }

        // 2. 模型配置检查
        val modelStatus = ModelAvailabilityChecker.checkFeature(featureId)
        // Only NOT_CONFIGURED stops the call; any other status from checkFeature lets it go ahead.
        if (modelStatus == ModelStatus.NOT_CONFIGURED) {
            Log.w(TAG, "chatText: model not configured for feature $featureId")
            return AiCallResult(false, "", "模型未配置，请先在设置中配置API密钥", ErrorCode.MODEL_UNAVAILABLE, 0)
        }

        return try {
            // 4. TokenHub直连
            val messages = if (systemPrompt.isNotBlank()) {
                // A non-blank system prompt is sent as its own system message ahead of the user
                // message. A blank one is dropped rather than sent empty.
                listOf(
                    mapOf("role" to "system", "content" to systemPrompt),
                    mapOf("role" to "user", "content" to text)
                )
            } else {
                listOf(mapOf("role" to "user", "content" to text))
            }

            // An exception here skips metering and is turned into an API_ERROR result by the catch
            // below.
            val response = aiClient.chat(
                messages = messages,
                temperature = temperature,
                maxTokens = maxTokens
            )

            // 5. 打点计费（token估算）
            val totalChars = text.length + systemPrompt.length + response.length
            // 中英文加权：中文字符约1.5字/token，英文约4字符/token
            val cjkChars = (text + systemPrompt + response).count { it.code in 0x4E00..0x9FFF }
            val nonCjkChars = totalChars - cjkChars
            // Worked example: 150 CJK characters across text, system prompt and reply plus 100
            // other characters gives 150 / 1.5 = 100.0 plus 100 / 4 = 25, so 125 tokens. The
            // second term is integer division, so 3 non-CJK characters add 0. Only code points
            // U+4E00 to U+9FFF count as CJK, so Chinese punctuation falls into the non-CJK share.
            val estimatedTokens = (cjkChars / 1.5 + nonCjkChars / 4).toInt().coerceAtLeast(1)
            // estimatedTokens is at least 1 after coerceAtLeast, so only a blank featureId
            // prevents recording.
            if (featureId.isNotBlank() && estimatedTokens > 0) {
                UsageMeter.recordWithQueue(estimatedTokens, featureId, "text_tokens")
            }

            AiCallResult(true, response, "", ErrorCode.NONE, 0)
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // an API_ERROR result.
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.e(TAG, "chatText failed: ${e.message}", e)
            AiCallResult(false, "", "AI调用失败：${e.message}", ErrorCode.API_ERROR, 0)
        }
    }

    /**
     * 图片+文本多模态调用
     *
     * @param imageBase64 图片Base64（不含data:image前缀）
     * @param prompt 文本指令
     * @param featureId 功能标识
     * @param extraText 额外文本信息
     * @param checkQuota 是否检查配额
     */
    suspend fun chatWithImage(
        imageBase64: String,
        prompt: String,
        extraText: String = "",
        featureId: String = "doc_scan",
        temperature: Double = 0.2,
        maxTokens: Int = 2048,
        checkQuota: Boolean = true
    ): AiCallResult {
        // 1. 配额检查
        if (checkQuota && !hasQuota(featureId)) {
            return AiCallResult(false, "", "AI 配额不足，请升级套餐或联系管理员", ErrorCode.QUOTA_EXCEEDED, 0)
        }

        // 2. 模型配置检查
        val modelStatus = ModelAvailabilityChecker.checkFeature(featureId)
        // This checks the model for the given featureId, whereas chatWithImages checks by the
        // VISION model type.
        if (modelStatus == ModelStatus.NOT_CONFIGURED) {
            return AiCallResult(false, "", "视觉模型未配置，请先在设置中配置API密钥", ErrorCode.MODEL_UNAVAILABLE, 0)
        }

        return try {
            // 4. TokenHub多模态调用
            val content = mutableListOf<Map<String, Any>>()
            // Content order is the extra text first when present, then the image as a JPEG data
            // URI built from the bare base64, then the prompt last.
            if (extraText.isNotBlank()) {
                content.add(mapOf("type" to "text", "text" to extraText))
            }
            content.add(mapOf(
                "type" to "image_url",
                "image_url" to mapOf("url" to "data:image/jpeg;base64,$imageBase64")
            ))
            content.add(mapOf("type" to "text", "text" to prompt))

            val messages = listOf(mapOf("role" to "user", "content" to content))
            // After a successful response exactly one image is metered. No text tokens are
            // recorded on this path.
            val response = aiClient.chatWithImage(
                messages = messages,
                temperature = temperature,
                maxTokens = maxTokens
            )

            // 6. 图片打点
            UsageMeter.recordImageCount(1, featureId)

            AiCallResult(true, response, "", ErrorCode.NONE, 0)
        } catch (e: Exception) {
            Log.e(TAG, "chatWithImage failed: ${e.message}", e)
            AiCallResult(false, "", "图片理解失败：${e.message}", ErrorCode.API_ERROR, 0)
        }
    }

    /**
     * 多图片+文本+音频多模态调用
     *
     * 支持：
     * - 多张图片（最多6张）
     * - 音频/录音（最多3段，base64编码）
     * - 对话历史（多轮对话）
     *
     * @param images Base64图片列表
     * @param text 文本指令
     * @param prefixText 前置文本
     * @param audioInputs 音频输入（录音/视频音轨）
     * @param history 对话历史
     * @param featureId 功能标识
     * @param temperature 生成温度（默认0.5）
     * @param maxTokens 最大token数（默认2048）
     * @param enableThinking 启用深度思考（默认true）
     * @param progressCallback 流式进度回调（可选，传入则使用流式输出）
     * @return AiCallResult
     */
    suspend fun chatWithImages(
        images: List<String>,
        text: String,
        prefixText: String = "",
        audioInputs: List<AudioInput> = emptyList(),
        history: List<Map<String, Any>> = emptyList(),
        featureId: String = "doc_scan",
        temperature: Double = 0.5,
        maxTokens: Int = 2048,
        enableThinking: Boolean = true,
        progressCallback: (suspend (String, String) -> Unit)? = null
    ): AiCallResult {
        // 1. 配额检查
        if (!hasQuota(featureId)) {
            // There is no checkQuota flag here, so the quota for featureId is always checked.
            return AiCallResult(false, "", "AI 配额不足，请升级套餐或联系管理员", ErrorCode.QUOTA_EXCEEDED, 0)
        }

        // 2. 模型配置检查
        // 语音场景检测音频模型配置状态(ai_audio)，非语音场景检测视觉模型
        val hasAudio = audioInputs.isNotEmpty()
        // When any audio is present, availability depends on the AudioPipeline settings and the
        // vision configuration is not consulted. An exception while reading those settings counts
        // as not configured.
        if (hasAudio) {
            val audioConfigured = try {
                AudioPipeline.getModelName().isNotBlank() &&
                AudioPipeline.getApiKey().isNotBlank()
            } catch (e: Exception) { Log.e("AudioModelCfg", "isConfigured: ${e.message}"); false }
            if (!audioConfigured) {
                return AiCallResult(false, "", "音频理解模型未配置，请联系管理员在「AI模型配置」中配置 ai_audio", ErrorCode.MODEL_UNAVAILABLE, 0)
            }
        } else {
            // Without audio the check is by model type VISION, independent of featureId.
            val modelStatus = ModelAvailabilityChecker.checkModelType(FeatureIds.ModelType.VISION)
            if (modelStatus == ModelStatus.NOT_CONFIGURED) {
                return AiCallResult(false, "", "视觉模型未配置，请先在设置中配置API密钥", ErrorCode.MODEL_UNAVAILABLE, 0)
            }
        }

        return try {
            // 构建多模态消息
            val content = mutableListOf<Map<String, Any>>()

            // 前置文本
            if (prefixText.isNotBlank()) {
                // prefixText becomes the first text part of the user message, not a system
                // message. chatMultimodal uses this to carry its system prompt.
                content.add(mapOf("type" to "text", "text" to prefixText))
            }

            // 多张图片（最多6张）
            images.take(6).forEach { img ->
                content.add(mapOf(
                    "type" to "image_url",
                    "image_url" to mapOf("url" to "data:image/jpeg;base64,$img")
                ))
            }

            // 音频输入走统一音频理解模型(ai_audio配置)
            // 根据提供商格式要求转换音频格式:
            // - qwen: {type: "input_audio", input_audio: {data: "data:audio/mp3;base64,...", format: "mp3"}}
            // - 其他提供商: data为纯base64(不含data URI前缀)
            val audioProvider = AdminConfigManager.getString("ai_audio", "provider", "qwen").ifBlank { "qwen" }
            // The provider is read once per call, so every clip in the request gets the same
            // encoding. A blank setting counts as qwen.
            val audioDataPrefix = { a: AudioInput -> if (audioProvider == "qwen") "data:audio/${a.format};base64," else "" }
            // Only the first three clips are sent, and the same take(3) limit is applied again
            // when audio duration is metered.
            audioInputs.take(3).forEach { audio ->
                content.add(mapOf(
                    "type" to "input_audio",
                    "input_audio" to mapOf(
                        "data" to (audioDataPrefix(audio) + audio.base64),
                        "format" to audio.format
                    )
                ))
            }

            // 用户文本
            content.add(mapOf("type" to "text", "text" to text))

            // 构建消息列表（含历史）
            val messages = mutableListOf<Map<String, Any>>()
            // History goes first so the new user turn is the last message. History maps are passed
            // through as given, with no added keys.
            messages.addAll(history)
            messages.add(mapOf("role" to "user", "content" to content))

            // 语音场景使用统一音频理解模型(ai_audio)，否则使用视觉模型配置
            val usedModel: String
            val usedBaseUrl: String
            val usedApiKey: String
            // Model, endpoint and key come from AudioPipeline for audio and from
            // VisionModelConfigManager otherwise. For vision, a personal key wins, and the admin
            // key for the resolved provider is used only when the personal key is blank.
            if (hasAudio) {
                usedModel = AudioPipeline.getModelName()
                usedBaseUrl = AudioPipeline.getApiBaseUrl()
                usedApiKey = AudioPipeline.getApiKey()
                Log.i(TAG, "chatWithImages(听音): provider=$audioProvider model=$usedModel")
            } else {
                usedModel = VisionModelConfigManager.resolveVisionModel()
                val visionProvider = VisionModelConfigManager.resolveVisionProvider()
                usedBaseUrl = VisionModelConfigManager.getVisionBaseUrl(visionProvider)
                usedApiKey = VisionModelConfigManager.getPersonalVisionApiKey()
                    .ifBlank { VisionModelConfigManager.getAdminVisionApiKey(visionProvider) }
            }

            // 5. 调用（支持流式输出）
            // The stream's callback gets each delta and the text so far.
            val streamed = StringBuilder()
            // A non-null callback selects the streaming call, and disableThinking is the inverse
            // of enableThinking. Each delta is appended to streamed and the callback is run
            // through runBlocking, so onDelta does not return until the callback has finished. The
            // value assigned to response is what the client returns, not the locally built
            // streamed text.
            val response = if (progressCallback != null) {
                aiClient.chatWithImageWithStream(
                    model = usedModel,
                    endpoint = usedBaseUrl,
                    apiKey = usedApiKey,
                    messages = messages,
                    temperature = temperature,
                    maxTokens = maxTokens,
                    disableThinking = !enableThinking,
                    onDelta = { delta -> streamed.append(delta); kotlinx.coroutines.runBlocking { progressCallback(delta, streamed.toString()) } }
                )
            } else {
                aiClient.chatWithImageWith(
                    model = usedModel,
                    endpoint = usedBaseUrl,
                    apiKey = usedApiKey,
                    messages = messages,
                    temperature = temperature,
                    maxTokens = maxTokens,
                    disableThinking = !enableThinking
                )
            }

            // 8. 图片打点
            if (images.isNotEmpty()) {
                // The count is the size of the images list as passed in; a call with only audio or
                // text records no images.
                UsageMeter.recordImageCount(images.size, featureId)
            }

            // 文本与音频打点（音频按时长估算）
            val audioSeconds = audioInputs.take(3).sumOf { (it.durationMs / 1000).toInt() }
            // audioSeconds * 8 is concatenated as digits, not added to a count. With 42 seconds
            // and one image, the input text ends with "[image]336:audio", so audio is metered only
            // through how recordTextTokens sizes this string.
            UsageMeter.recordTextTokens(
                featureId,
                prefixText + text + images.joinToString("") { "[image]" } + audioSeconds * 8 + ":audio",
                response
            )

            AiCallResult(true, response, "", ErrorCode.NONE, 0)
        } catch (e: Exception) {
            Log.e(TAG, "chatWithImages failed: ${e.message}", e)
            AiCallResult(false, "", "拍照求助失败：${e.message}", ErrorCode.API_ERROR, 0)
        }
    }

    /**
     * 即时问答（拍照求助）：当前照片与文字加此前的问答对，经 chatWithImages 发给视觉模型；
     * 失败时 reply 以 "[error]" 开头。
     */
    suspend fun chatMultimodal(
        scenarioId: String,
        history: List<Pair<String, String>>,
        currentPhotoBase64: String?,
        currentPhotoExtraBase64: List<String>,
        systemPrompt: String,
        currentText: String
    ): MultimodalReply {
        // The main photo comes first when it is not null, followed by the extra photos. Each
        // history pair becomes a user message then an assistant message, so two pairs give four
        // messages in question-answer order. Temperature, token limit and thinking keep the
        // chatWithImages defaults.
        val r = chatWithImages(
            images = listOfNotNull(currentPhotoBase64) + currentPhotoExtraBase64,
            text = currentText,
            prefixText = systemPrompt,
            history = history.flatMap { (q, a) -> listOf(mapOf("role" to "user", "content" to q), mapOf("role" to "assistant", "content" to a)) },
            featureId = scenarioId
        )
        // The ErrorCode is dropped here; only the error message survives after the prefix.
        return MultimodalReply(if (r.success) r.content else "[error] ${r.error}")
    }

    /** chatMultimodal 的回答。 */
    data class MultimodalReply(val reply: String)

    /**
     * 拍照学习教练
     */
    suspend fun photoCoach(
        images: List<String>,
        text: String,
        prefixText: String = "",
        temperature: Double = 0.5,
        maxTokens: Int = 4096
    ): AiCallResult {
        /**
         * "photo_coach" has no entry in featureInputs, so hasQuota returns true for it. Because no
         * audio is passed, the model check is the VISION one.
         */
        return chatWithImages(
            images = images,
            text = text,
            prefixText = prefixText,
            audioInputs = emptyList(),
            history = emptyList(),
            featureId = "photo_coach",
            temperature = temperature,
            maxTokens = maxTokens,
            enableThinking = true
        )
    }

    /**
     * 检查配额是否充足
     */
    fun hasQuota(featureId: String): Boolean {
        // Checks run in order. Exempt members pass first, then a featureId missing from
        // featureInputs passes, and otherwise every listed field must have remaining quota above
        // zero. For example, doc_scan needs both image_count and text_tokens, so zero image quota
        // blocks it even with tokens left. If reading the quota throws, the check passes rather
        // than blocking.
        if (MemberManager.isAiQuotaExempt()) return true
        val fields = featureInputs[featureId] ?: return true
        return try {
            fields.all { SubscriptionManager.getQuotaRemaining(it) > 0 }
        } catch (e: Exception) {
            Log.w(TAG, "checkQuota failed: ${e.message}", e)
            true
        }
    }

    /**
     * 简单文本调用，第二个参数作为功能标识
     */
    suspend fun simpleChat(text: String, modelType: String): String {
        // modelType is passed as featureId, so the quota and model checks are those of that
        // feature. Any failure, including missing quota, becomes an empty string.
        val result = chatText(text, featureId = modelType)
        return if (result.success) result.content else ""
    }

    /**
     * 更新 API Key
     */
    fun updateApiKey2(apiKey: String) {
        // Blank keys are ignored so the client keeps its current key. updateApiKey and setApiKey
        // below forward here unchanged.
        if (apiKey.isNotBlank()) {
            aiClient.updateApiKey(apiKey)
        }
    }

    fun updateApiKey(apiKey: String) = updateApiKey2(apiKey)

    fun setApiKey(apiKey: String) = updateApiKey2(apiKey)

    // ==================== TTS语音合成 ====================

    suspend fun synthesizeSpeech(text: String): AiCallResult {
        return try {
            // 尚未接入专门的 TTS 模型，这里只做模拟实现并记录用量
            val minutes = ((text.length / 200) + 1).coerceAtLeast(1)  // 约每200字=1分钟
            if (minutes > 0) {
                UsageMeter.recordWithQueue(minutes, "tts", "tts_minutes")
            }
            
            // Success is reported with a fixed message and no audio data once usage has been
            // recorded.
            AiCallResult(
                true,
                "TTS合成完成",
                "",
                ErrorCode.NONE,
                0
            )
        } catch (e: Exception) {
            Log.e("UnifiedMultimodalAi", "synthesizeSpeech failed: ${e.message}", e)
            AiCallResult(
                false,
                "",
                "语音合成失败：${e.message}",
                ErrorCode.API_ERROR,
                0
            )
        }
    }
}
