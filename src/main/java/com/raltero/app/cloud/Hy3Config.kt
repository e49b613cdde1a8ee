package com.raltero.app.cloud

/**
 * HY3 大模型配置
 */
data class Hy3Config(
    val apiKey: String = "",
    val baseUrl: String = "",
    val chatModel: String = "hy3"
) {
    /** chatModel plays no part here; only key and URL must be non-blank. */
    val isConfigured: Boolean get() = apiKey.isNotBlank() && baseUrl.isNotBlank()

    /**
     * 返回不含 apiKey 的副本
     */
    fun withoutApiKey(): Hy3Config = Hy3Config("", baseUrl, chatModel)
}
