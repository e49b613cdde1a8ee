/*
 * Holds a complete set of LoginContent inputs, including the step index, auth state, form text,
 * countdown, selections and every callback. Calling it draws LoginContent from that set. All
 * values are fixed when the instance is built. Calling it again therefore shows the same screen
 * state, and a new instance is needed to pass updated input.
 */
package com.raltero.app.ui

/**
 * Parameters mirror LoginContent's inputs one for one. A new LoginContent input therefore needs a
 * matching field here and a matching argument below.
 */
internal class LoginContentLambda8(
  private val currentStep: kotlin.Int,
  private val authState: com.raltero.app.viewmodel.AuthUiState,
  private val phone: String,
  private val verifyCode: String,
  private val countdown: kotlin.Int,
  private val selectedRole: String,
  private val selectedProfession: String,
  private val onPhoneChange: (String) -> kotlin.Unit,
  private val onVerifyCodeChange: (String) -> kotlin.Unit,
  private val onSendCode: () -> kotlin.Unit,
  private val onLogin: () -> kotlin.Unit,
  private val onRoleSelect: (String) -> kotlin.Unit,
  private val onProfessionSelect: (String) -> kotlin.Unit,
  private val onComplete: () -> kotlin.Unit,
  private val onCaptchaInputChange: (String) -> kotlin.Unit,
  private val onRefreshCaptcha: () -> kotlin.Unit,
  private val onRetry: () -> kotlin.Unit,
  private val onFingerprintLogin: () -> kotlin.Unit,
  private val freeLoginMethod: String,
  private val onDirectLogin: () -> kotlin.Unit
) {
  // Re-runs LoginContent with the captured arguments when its scope recomposes.
  @androidx.compose.runtime.Composable
  operator fun invoke() {
    // Every argument is passed by name. Several callbacks share a type, such as onPhoneChange and
    // onVerifyCodeChange, and positional passing could silently swap them without a compile error.
    LoginContent(
      currentStep = currentStep,
      authState = authState,
      phone = phone,
      verifyCode = verifyCode,
      countdown = countdown,
      selectedRole = selectedRole,
      selectedProfession = selectedProfession,
      onPhoneChange = onPhoneChange,
      onVerifyCodeChange = onVerifyCodeChange,
      onSendCode = onSendCode,
      onLogin = onLogin,
      onRoleSelect = onRoleSelect,
      onProfessionSelect = onProfessionSelect,
      onComplete = onComplete,
      onCaptchaInputChange = onCaptchaInputChange,
      onRefreshCaptcha = onRefreshCaptcha,
      onRetry = onRetry,
      onFingerprintLogin = onFingerprintLogin,
      freeLoginMethod = freeLoginMethod,
      onDirectLogin = onDirectLogin
    )
  }
}
