package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.admin.ConnectivityProbe
import com.raltero.app.admin.TestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
            val result = ConnectivityProbe.runConnectionTest(
                baseUrl.value,
                apiKey.value,
                model.value,
                engineType,
            )
            testResult.value = result
            testing.value = false
        }
    }
}
