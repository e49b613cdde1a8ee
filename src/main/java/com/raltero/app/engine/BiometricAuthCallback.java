package com.raltero.app.engine;

import androidx.biometric.BiometricPrompt;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    public final kotlin.jvm.functions.Function0 onSuccess;

    public final kotlin.jvm.functions.Function1 onError;

    public BiometricAuthCallback(kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function1 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        b7.a.o(errString, "errString");
        // errString is turned into a String before it reaches onError.
        this.onError.invoke(errString.toString());
    }

    @Override
    public final void onAuthenticationFailed() {
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        b7.a.o(result, "result");
        // result is not used beyond b7.a.o. onSuccess is invoked with no arguments.
        this.onSuccess.invoke();
    }
}
