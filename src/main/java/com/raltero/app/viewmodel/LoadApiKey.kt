/*
 * Fetches the stored API key and hands it to UnifiedMultimodalAi; a blank key skips the update
 * call.
 */
package com.raltero.app.viewmodel

import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.engine.UnifiedMultimodalAi

/** API Key 加载：从 SecureApiKeyHolder 取得，非空时交给 UnifiedMultimodalAi */
internal suspend fun loadApiKey() {
    val secureKey: String = SecureApiKeyHolder.ensureKey()
    if (secureKey.isNotBlank()) {
        UnifiedMultimodalAi.updateApiKey2(secureKey)
    }
}
