/*
 * Holds settings for a chat-completion text provider and derives the request endpoint from its
 * base URL.
 */
package com.raltero.app.data

data class TextProviderConfig(
    val apiKey: String = "",
    val baseUrl: String = "https://wishub-x6.ctyun.cn/v1",
    val chatModel: String = "xirang",
    val provider: String = "tianyi",
) {
    val providerDisplayName: String = "\u5929\u7ffc\u4e91\u606f\u58e4\uff08\u6587\u672c\uff09"

    val normalizedBaseUrl: String
        get() = baseUrl.trimEnd('/')

    /**
     * Trailing slashes are stripped first, so a base ending in "/v1/" still gives
     * "/v1/chat/completions".
     */
    val chatEndpoint: String
        get() = "$normalizedBaseUrl/chat/completions"

    /**
     * A blank or whitespace-only key counts as unconfigured.
     */
    val isConfigured: Boolean
        get() = apiKey.isNotBlank()
}
