/*
 * Holds the full state and callback set of the phone and SMS login step, and draws
 * PhoneSmsLoginStep with exactly those values whenever the holder is invoked inside a composition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * onFingerprintLogin and onDirectLogin are the only nullable callbacks, and they are forwarded as
 * they are, null included.
 */
private class LoginScreenKtPhoneSmsLoginStep6(
    private val phone: String,
    private val verifyCode: String,
    private val countdown: Int,
    private val isLoading: Boolean,
    private val smsFallbackCode: String,
    private val captchaImage: String,
    private val captchaInput: String,
    private val captchaLoading: Boolean,
    private val hasLocalAccount: Boolean,
    private val onCaptchaInputChange: Function1<String, Unit>,
    private val onRefreshCaptcha: Function0<Unit>,
    private val onPhoneChange: Function1<String, Unit>,
    private val onVerifyCodeChange: Function1<String, Unit>,
    private val onSendCode: Function0<Unit>,
    private val onLogin: Function0<Unit>,
    private val onFingerprintLogin: Function0<Unit>?,
    private val freeLoginMethod: String,
    private val onDirectLogin: Function0<Unit>?
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position in constructor order, so reordering either list
        // would silently swap values of the same type, such as the String fields.
        PhoneSmsLoginStep(phone, verifyCode, countdown, isLoading, smsFallbackCode, captchaImage, captchaInput, captchaLoading, hasLocalAccount, onCaptchaInputChange, onRefreshCaptcha, onPhoneChange, onVerifyCodeChange, onSendCode, onLogin, onFingerprintLogin, freeLoginMethod, onDirectLogin)
    }
}
