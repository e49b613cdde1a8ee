/*
 * Builds a click handler that launches a coroutine to sync the organization's shared API config
 * and posts a status message into shareOrgResult.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.AiProviderManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun AiSettingsScreenApplyOrgConfig(
    scope: CoroutineScope,
    shareOrgResult: MutableState<String?>
): () -> Unit {
    return {
        scope.launch {
            val success = AiProviderManager.syncOrgApiConfig()
            if (!success) {
                shareOrgResult.value = "\u7ec4\u7ec7\u6682\u65e0\u5171\u4eab\u914d\u7f6e"
            } else {
                // Reload only after a successful sync, so the screen reflects the newly applied
                // config.
                AiProviderManager.loadConfigs()
                shareOrgResult.value = "\u5df2\u5e94\u7528\u7ec4\u7ec7\u914d\u7f6e"
            }
        }
    }
}
