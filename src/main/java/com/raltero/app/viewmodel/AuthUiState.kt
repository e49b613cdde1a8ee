package com.raltero.app.viewmodel

import com.raltero.app.data.User

/**
 * Immutable login screen state, replaced whole through copy. A new state starts with
 * checkingDevice true (the saved login is being restored), empty codes and captcha strings, and
 * the free-login method "sms"; every other field starts false, null or 0. message is the notice
 * of the last SMS send or sign-in attempt.
 */
data class AuthUiState(
    val isLoggedIn: Boolean = false,
    val user: User? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val smsCodeSent: Boolean = false,
    val smsFallbackCode: String = "",
    val smsCountdown: Int = 0,
    val needRoleSelection: Boolean = false,
    val checkingDevice: Boolean = true,
    val captchaToken: String = "",
    val captchaImage: String = "",
    val captchaInput: String = "",
    val captchaLoading: Boolean = false,
    val needVerification: Boolean = false,
    val hasLocalAccount: Boolean = false,
    val freeLoginMethod: String = "sms",
    val message: String = ""
)
