/*
 * Callable that clears the saved personal vision config, launching the work on the given scope so
 * the caller does not block.
 */
package com.raltero.app.ui

import com.raltero.app.engine.VisionModelConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VisionConfigClearHandler(
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            VisionModelConfigManager.clearPersonalVisionConfig()
        }
    }
}
