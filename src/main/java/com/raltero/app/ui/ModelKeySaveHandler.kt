/*
 * Callable that saves a personal vision model and API key, launching the save on the given scope
 * so the caller returns immediately.
 */
package com.raltero.app.ui

import com.raltero.app.engine.VisionModelConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModelKeySaveHandler(
    private val scope: CoroutineScope
) : (String, String, String) -> Unit {

    override fun invoke(model: String, apiKey: String, provider: String) {
        scope.launch {
            VisionModelConfigManager.savePersonalVisionConfig(model, apiKey)
        }
    }
}
