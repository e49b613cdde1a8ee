/*
 * Sends an SMS login code through the backend and records each outcome in the shared uiState. It
 * checks the phone number first, then waits for a captcha token if one is missing, and requires
 * captcha input whenever a captcha image is shown. Once the backend answers, whether the send
 * succeeded or failed, the captcha is reloaded for the next attempt.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun AuthViewModel.sendSmsCodeBody(phone: String) {
    uiState.update { it.copy(loading = true, error = null) }
    try {
        // Only accepts 11 digits that begin with 1. Spaces, dashes or a country prefix fail this
        // check.
        if (!phone.matches(Regex("^1\\d{10}$"))) {
            uiState.update { it.copy(loading = false, error = "手机号格式不正确") }
            return
        }
        var state = uiState.value
        val waitToken = state.captchaToken
        val waitInput = state.captchaInput
        if (waitToken.isBlank()) {
            // token 为空时轮询等待其加载，最多约 5 秒
            uiState.update { it.copy(loading = false, error = "正在加载图形验证码，请稍候…") }
            var attempt = 0
            // attempt counts milliseconds, not tries, so this loop polls 25 times at 200 ms each
            // before giving up.
            while (uiState.value.captchaToken.isBlank() && attempt < 5000) {
                kotlinx.coroutines.delay(200)
                attempt += 200
            }
            // The token is still blank after the wait, so a captcha load is started and the user
            // is asked to retry instead of sending without a token.
            if (uiState.value.captchaToken.isBlank()) {
                loadCaptcha()
                uiState.update { it.copy(loading = false, error = "图形验证码加载中，请稍候再试") }
                return
            }
            // Re-reads the state so the checks and the call below use the newly loaded token, not
            // the blank snapshot.
            state = uiState.value
        }
        // 若有验证码图片但未输入，则提示
        if (state.captchaImage.isNotEmpty() && state.captchaInput.isBlank()) {
            uiState.update { it.copy(loading = false, error = "请先输入图片验证码") }
            return
        }

        // 走后端发验证码
        val backend = com.raltero.app.engine.backend.BackendFactory.backend
            ?: com.raltero.app.engine.backend.CtyunBackendAdapter(com.raltero.app.engine.backend.EngineConstants.BASE_TAG)

        // The token and input passed here come from state, which may have been refreshed above.
        val result = backend.sendSmsCode(phone, state.captchaToken, state.captchaInput)

        result.onSuccess { data ->
            val sent = data["sent"] as? Boolean ?: false
            // A missing entry or one of the wrong type becomes an empty string. In that case no
            // fallback code is shown.
            val mode = data["mode"] as? String ?: ""
            val fallbackCode = data["fallbackCode"] as? String ?: ""

            // A successful result without sent=true is still reported to the user as a failed
            // send.
            if (sent) {
                android.util.Log.i("AuthViewModel", "验证码发送成 phone=$phone, mode=$mode")
                // 验证码发送成功，启动倒计时并清空图形验证码输入
                uiState.update {
                    it.copy(
                        loading = false,
                        error = null,
                        smsCodeSent = true,
                        smsFallbackCode = fallbackCode,
                        smsCountdown = 60,
                        captchaInput = ""
                    )
                }
                // 重新加载 captcha
                loadCaptcha()
            } else {
                uiState.update {
                    it.copy(
                        loading = false,
                        error = "验证码发送失败"
                    )
                }
                // 重新加载 captcha
                loadCaptcha()
            }
        }.onFailure { fail ->
            android.util.Log.e("AuthViewModel", "验证码发送失败: ${fail.message}")
            uiState.update { it.copy(loading = false, error = "发送验证码失败：${fail.message}") }
            // 重新加载 captcha
            loadCaptcha()
        }
    } catch (e: Exception) {
        // Exceptions thrown by the checks or the backend call end up here. This path does not
        // reload the captcha.
        uiState.update {
            it.copy(loading = false, error = "发送验证码失败：${e.message}")
        }
    }
}
