/*
 * Puts a fixed failure label and the throwable's message into the test result.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private suspend fun sendCodeFailure(
    testResult: MutableState<String>,
    e: Throwable
) {
    testResult.value = "发送失败: ${e.message}"
}
