package com.raltero.app.data

/**
 * 多提供商 AI 配置模型
 */
data class AiProviderConfig(
    val id: String = "",
    val orgId: String = "",
    val userId: String = "",

    /**
     * 提供商标识
     * - "tianyi" = 天翼云息壤
     * - "tencent" = 腾讯混元（hy3 模型）
     * - "xingchen" = 星辰大模型
     * - "deepseek" = DeepSeek
     */
    val provider: String = "tianyi",

    /** 显示名称 */
    val displayName: String = "",

    /** API Key */
    val apiKey: String = "",

    /** API Base URL */
    val baseUrl: String = "https://wishub-x6.ctyun.cn/v1",

    /** Chat 文本对话模型名称 */
    val chatModel: String = "xirang",

    /** 语音识别模型名称（STT） */
    val sttModel: String = "",

    /** 是否启用 */
    val enabled: Boolean = true,

    /** 是否为默认提供商 */
    val isDefault: Boolean = false,

    val createdAt: Long = 0L,
    val updatedAt: Long = 0L
) {
    /** 根据 provider 类型自动推断默认 base URL */
    val defaultBaseUrl: String
        get() = when (provider) {
            "tianyi" -> "https://ai.ctaigw.cn/v1"
            "tencent" -> "https://api.hunyuan.cloud.tencent.com/v1"
            "deepseek" -> "https://ai.ctaigw.cn/v1"
            else -> "https://ai.ctaigw.cn/v1"
        }

    /** 根据 provider 类型推断 chat 模型（有填用填，没填用该提供商的默认值） */
    val defaultChatModel: String
        get() = when (provider) {
            "tianyi" -> chatModel.ifEmpty { "xirang" }
            "tencent" -> chatModel.ifEmpty { "hy3" }
            "deepseek" -> chatModel.ifEmpty { "deepseek-v4-flash" }
            else -> chatModel.ifEmpty { "hy3" }
        }

    /** 实际使用的 chat 模型（有填用填，没填用默认） */
    val effectiveChatModel: String
        get() = chatModel.ifEmpty { defaultChatModel }

    /** 实际使用的 base URL（有填用填并去掉末尾的 /，没填用默认） */
    val normalizedBaseUrl: String
        get() = if (baseUrl.isBlank()) defaultBaseUrl else baseUrl.trimEnd('/')

    /** 完整的 Chat Completions 端点 */
    val chatEndpoint: String
        get() = "$normalizedBaseUrl/chat/completions"

    /** 提供商显示名称 */
    val providerDisplayName: String
        get() = when (provider) {
            "xingchen" -> "星辰大模型"
            "tianyi" -> "天翼云息壤"
            "tencent" -> "腾讯混元(hy3)"
            "deepseek" -> "DeepSeek"
            else -> displayName.ifEmpty { provider }
        }

    /** 该提供商是否支持语音识别 */
    val supportsStt: Boolean
        get() = false

    /**
     * Conversion only; no instance state lives here, so each call builds a fresh config from the
     * given TextProviderConfig.
     */
    companion object {
        /**
         * 从 TextProviderConfig 转换
         */
        fun fromTextConfig(config: TextProviderConfig): AiProviderConfig {
            // The id is always "text_provider" and isDefault is always true, so every converted
            // config shares one id and claims the default slot. Enabled follows
            // config.isConfigured. The sttModel, orgId, userId and timestamps keep their
            // defaults: empty strings and 0L. An empty chatModel or blank baseUrl falls back later
            // through effectiveChatModel and normalizedBaseUrl.
            return AiProviderConfig(
                id = "text_provider",
                provider = config.provider,
                displayName = config.providerDisplayName,
                apiKey = config.apiKey,
                baseUrl = config.baseUrl,
                chatModel = config.chatModel,
                enabled = config.isConfigured,
                isDefault = true,
            )
        }
    }
}
