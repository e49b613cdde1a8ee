/*
 * Callable that runs AiProviderManager's text config test on the given scope and publishes a busy
 * flag and the returned pass/fail pair through two shared Compose states.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.TextProviderConfig
import com.raltero.app.engine.AiProviderManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TextConfigTestHandler(
    private val scope: CoroutineScope,
    private val testingText: MutableState<Boolean>,
    private val testTextResult: MutableState<Pair<Boolean, String>?>
) : (TextProviderConfig) -> Unit {

    override fun invoke(currentConfig: TextProviderConfig) {
        scope.launch {
            // Set before the test call so the UI can show progress while it is pending.
            testingText.value = true
            val result = AiProviderManager.testTextConfig(currentConfig)
            testTextResult.value = result
            testingText.value = false
        }
    }
}
