package com.raltero.app.engine;

import com.google.android.gms.internal.mlkit_vision_common.t9_2;

public final class BiometricAuthCallback extends t9_2 {

    public final kotlin.jvm.functions.Function0 onSuccess;

    public final kotlin.jvm.functions.Function1 onError;

    public BiometricAuthCallback(kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function1 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void b(CharSequence errString) {
        b7.a.o(errString, "errString");
        // errString is turned into a String before it reaches onError.
        this.onError.invoke(errString.toString());
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d(j.t_2 result) {
        b7.a.o(result, "result");
        // result is not used beyond b7.a.o. onSuccess is invoked with no arguments.
        this.onSuccess.invoke();
    }
}
