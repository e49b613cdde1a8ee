/*
 * Puts a fixed success label followed by the returned code into the test result.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private suspend fun sendCodeSuccess(
    testResult: MutableState<String>,
    code: String
) {
    testResult.value = "发送成功，验证码: $code"
}
