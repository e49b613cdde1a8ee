/*
 * Voice provider credentials; counts as configured only when both appId and appKey are non-blank.
 */
package com.raltero.app.data

/** 语音提供商配置 */
data class VoiceProviderConfig(
    val appId: String = "",
    val appKey: String = "",
    val provider: String = "xingchen",
) {
    /**
     * Fixed text, not derived from provider, and left out of equals and copy.
     */
    val providerDisplayName: String = "星辰大模型（语音）"
    val isConfigured: Boolean get() = appId.isNotBlank() && appKey.isNotBlank()
}
