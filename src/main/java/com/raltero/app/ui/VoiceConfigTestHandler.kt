/*
 * Callable that checks voice credentials by building an auth header from AppID and AppKey, setting
 * a busy flag around the check and writing a success flag and message to shared state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.VoiceProviderConfig
import com.raltero.app.engine.AgentBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VoiceConfigTestHandler(
    private val scope: CoroutineScope,
    private val testingVoice: MutableState<Boolean>,
    private val testVoiceResult: MutableState<Pair<Boolean, String>?>
) : (VoiceProviderConfig) -> Unit {

    override fun invoke(currentConfig: VoiceProviderConfig) {
        scope.launch {
            testingVoice.value = true
            // Unconfigured credentials fail at once, before any signing is tried.
            testVoiceResult.value = if (!currentConfig.isConfigured)
                Pair(false, "请填AppID AppKey")
            else {
                try {
                    // Only checks that a signature can be built from the credentials
                    val sign = AgentBus.buildAuthHeader(
                        currentConfig.appId, currentConfig.appKey,
                        "/aipaas/voice/v1/asr/fy"
                    )
                    // A blank header counts as failure even when nothing is thrown.
                    if (!sign.isBlank()) Pair(true, "签名生成成功，凭据格式正确") else Pair(false, "签名生成失败")
                } catch (e: Exception) {
                    // Any exception becomes a failure pair carrying its message, so the busy flag
                    // below is still cleared.
                    Pair(false, "测试失败: ${e.message}")
                }
            }
            testingVoice.value = false
        }
    }
}
