/*
 * Callable with the same credential check as VoiceConfigTestHandler, building an auth header from
 * AppID and AppKey, but it sets no busy flag and updates only the shared result.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.VoiceProviderConfig
import com.raltero.app.engine.AgentBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VoiceSignTestHandler(
    private val scope: CoroutineScope,
    private val testVoiceResult: MutableState<Pair<Boolean, String>?>
) : (VoiceProviderConfig) -> Unit {

    override fun invoke(newConfig: VoiceProviderConfig) {
        scope.launch {
            // Unconfigured credentials fail at once; a blank header or a thrown exception also
            // yields a failure pair, the latter including its message.
            testVoiceResult.value = if (!newConfig.isConfigured)
                Pair(false, "请填AppID AppKey")
            else {
                try {
                    val sign = AgentBus.buildAuthHeader(
                        newConfig.appId, newConfig.appKey,
                        "/aipaas/voice/v1/asr/fy"
                    )
                    if (!sign.isBlank()) Pair(true, "签名生成成功，凭据格式正确") else Pair(false, "签名生成失败")
                } catch (e: Exception) {
                    Pair(false, "测试失败: ${e.message}")
                }
            }
        }
    }
}
