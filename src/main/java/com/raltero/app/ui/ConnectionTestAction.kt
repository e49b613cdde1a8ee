package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.admin.TestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun ConnectionTestAction(
    scope: CoroutineScope,
    testing: MutableState<Boolean>,
    testResult: MutableState<TestResult?>,
    engineType: String,
    baseUrl: MutableState<String>,
    apiKey: MutableState<String>,
    model: MutableState<String>,
): () -> Unit {
    return {
        testing.value = true
        // The old result is cleared first so nothing stale shows while the new test runs.
        testResult.value = null
        scope.launch {
            // Fields are read inside the coroutine, so the test uses the values current when it
            // starts.
            // The engine's model list answers for every engine type (AdminConfigManager's test, off the main thread).
            val result = withContext(Dispatchers.IO) {
                AdminConfigManager.testCustomEngineConnection(baseUrl.value, apiKey.value, model.value)
            }
            testResult.value = result
            testing.value = false
        }
    }
}
