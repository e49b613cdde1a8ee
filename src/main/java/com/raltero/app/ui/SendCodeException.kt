/*
 * Puts a fixed label and the exception's message into the test result; a null message prints as
 * null.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private suspend fun sendCodeException(
    testResult: MutableState<String>,
    e: Exception
) {
    testResult.value = "异常: ${e.message}"
}
