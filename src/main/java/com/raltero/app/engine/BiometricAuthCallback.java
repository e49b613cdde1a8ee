/*
 * Adapts BiometricPrompt callbacks to two function objects: a terminal error passes its message to
 * onError, success runs onSuccess, and a single unrecognized attempt is ignored.
 */
package com.raltero.app.engine;

import androidx.biometric.BiometricPrompt;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    public final kotlin.jvm.functions.Function0 onSuccess;

    public final kotlin.jvm.functions.Function1 onError;

    public BiometricAuthCallback(kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function1 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        this.onError.invoke(errString.toString());
    }

    @Override
    public final void onAuthenticationFailed() {
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // result is not used beyond checkNotNullParameter. onSuccess is invoked with no arguments.
        this.onSuccess.invoke();
    }
}
