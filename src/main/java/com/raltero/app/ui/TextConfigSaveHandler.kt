/*
 * Callable that saves a text provider config in a coroutine on the given scope, then resets the
 * shared test result.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.TextProviderConfig
import com.raltero.app.engine.AiProviderManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TextConfigSaveHandler(
    private val scope: CoroutineScope,
    private val testTextResult: MutableState<Pair<Boolean, String>?>
) : (TextProviderConfig) -> Unit {

    override fun invoke(newConfig: TextProviderConfig) {
        scope.launch {
            AiProviderManager.saveTextConfig(newConfig)
            // Cleared only after the save completes, so an earlier test outcome is not shown
            // against the new settings.
            testTextResult.value = null
        }
    }
}
