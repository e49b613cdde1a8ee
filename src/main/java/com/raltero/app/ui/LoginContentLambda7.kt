/*
 * Chooses the login screen body for an animated step transition from the step index it receives.
 * Step 0 draws the phone and SMS login form, fed from the captured fields and authState. Step 1
 * draws role and profession selection. Any other value draws nothing for that frame.
 */
package com.raltero.app.ui

/**
 * Values are fixed per instance, so changed input needs a new instance.
 */
internal class LoginContentLambda7(
  private val phone: String,
  private val verifyCode: String,
  private val countdown: kotlin.Int,
  private val authState: com.raltero.app.viewmodel.AuthUiState,
  private val onCaptchaInputChange: (String) -> kotlin.Unit,
  private val onRefreshCaptcha: () -> kotlin.Unit,
  private val onPhoneChange: (String) -> kotlin.Unit,
  private val onVerifyCodeChange: (String) -> kotlin.Unit,
  private val onSendCode: () -> kotlin.Unit,
  private val onLogin: () -> kotlin.Unit,
  private val onFingerprintLogin: () -> kotlin.Unit,
  private val freeLoginMethod: String,
  private val onDirectLogin: () -> kotlin.Unit,
  private val selectedRole: String,
  private val selectedProfession: String,
  private val onRoleSelect: (String) -> kotlin.Unit,
  private val onProfessionSelect: (String) -> kotlin.Unit,
  private val onComplete: () -> kotlin.Unit
) {
  /**
   * AnimatedContent supplies the scope and the target step for each frame.
   */
  @androidx.compose.runtime.Composable
  operator fun invoke(
    animatedContentScope: androidx.compose.animation.AnimatedContentScope,
    step: kotlin.Int
  ) {
    // Branch order does not matter since steps are distinct integers.
    when (step) {
      1 -> {
        // Only selection state and its three callbacks reach this step.
        RoleSelectStep(
          selectedRole = selectedRole,
          selectedProfession = selectedProfession,
          onRoleSelect = onRoleSelect,
          onProfessionSelect = onProfessionSelect,
          onComplete = onComplete
        )
      }
      0 -> {
        // authState is split into plain values here, so the form never reads the view-model state
        // object itself.
        PhoneSmsLoginStep(
          phone = phone,
          verifyCode = verifyCode,
          countdown = countdown,
          loading = authState.loading,
          smsFallbackCode = authState.smsFallbackCode,
          captchaImage = authState.captchaImage,
          captchaInput = authState.captchaInput,
          captchaLoading = authState.captchaLoading,
          hasLocalAccount = authState.hasLocalAccount,
          onCaptchaInputChange = onCaptchaInputChange,
          onRefreshCaptcha = onRefreshCaptcha,
          onPhoneChange = onPhoneChange,
          onVerifyCodeChange = onVerifyCodeChange,
          onSendCode = onSendCode,
          onLogin = onLogin,
          onFingerprintLogin = onFingerprintLogin,
          freeLoginMethod = freeLoginMethod,
          onDirectLogin = onDirectLogin
        )
      }
    }
  }
}
