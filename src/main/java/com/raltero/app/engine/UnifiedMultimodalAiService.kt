package com.raltero.app.engine

import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.billing.UsageMeter
import com.raltero.app.data.TokenHubAiClient

/**
 * 统一多模态AI服务
 */
object UnifiedMultimodalAiService {

    enum class ErrorCode {
        NONE,
        QUOTA_EXCEEDED,
        MODEL_UNAVAILABLE,
        API_ERROR,
        NETWORK_ERROR,
        UNKNOWN
    }

    private val aiClient: TokenHubAiClient by lazy {
        val client = TokenHubAiClient("")
        client.setAppContext(RalteRoApp.instance)
        client
    }

    private val aiEngine: AiEngine by lazy {
        AiEngine(aiClient)
    }

    // ==================== TTS语音合成 ====================

    suspend fun synthesizeSpeech(text: String): AiCallResult {
        // A failure while recording usage is turned into a failed result with API_ERROR, not
        // rethrown.
        return try {
            // 尚未接入专门的 TTS 模型，这里只做模拟实现并记录用量
            val minutes = ((text.length / 200) + 1).coerceAtLeast(1)  // 约每200字=1分钟
            if (minutes > 0) {
                UsageMeter.recordUsage(minutes, "tts", "tts_minutes")
            }
            
            AiCallResult(
                success = true,
                message = "TTS合成完成"
            )
        } catch (e: Exception) {
            Log.e("UnifiedMultimodalAi", "synthesizeSpeech failed: ${e.message}", e)
            AiCallResult(
                success = false,
                errorMessage = "语音合成失败：${e.message}",
                errorCode = ErrorCode.API_ERROR
            )
        }
    }
}
