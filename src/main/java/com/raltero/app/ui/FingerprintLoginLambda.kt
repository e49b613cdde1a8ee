/*
 * Starts a biometric login prompt on invoke, returning early when no activity is held or
 * biometricAvailable is false. The prompt runs its callbacks on the activity's main executor and
 * gets FingerprintLoginLambda1 and FingerprintErrorLogger through BiometricAuthCallback.
 */
package com.raltero.app.ui

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.raltero.app.engine.BiometricAuthCallback
import com.raltero.app.viewmodel.AuthViewModel

internal class FingerprintLoginLambda(
    private val activity: FragmentActivity?,
    private val biometricAvailable: Boolean,
    private val authViewModel: AuthViewModel
) : () -> Unit {
    override fun invoke() {
        val act = activity ?: return
        if (!biometricAvailable) return
        // Weak biometrics are accepted. The builder requires the negative button text because
        // device credential is not among the allowed authenticators.
        BiometricPrompt(act, ContextCompat.getMainExecutor(act),
            BiometricAuthCallback(
                FingerprintLoginLambda1(authViewModel),
                FingerprintErrorLogger
            )
        ).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle("指纹登录")
                .setSubtitle("验证指纹以快速登录")
                .setNegativeButtonText("取消")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()
        )
    }
}
