/*
 * Keeps four shared values of type a, each built once in the static initializer from a fixed int
 * key, the INSTANCE singleton of a matching ComposableSingletons$DiagnosisHistoryScreenKt lambda
 * class, and false; readers of a field all get that one object.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class DiagnosisHistoryLambdas {
    public static final a diagnosisHistoryLambda1;

    public static final a diagnosisHistoryLambda2;

    public static final a diagnosisHistoryLambda3;

    public static final a diagnosisHistoryLambda4;
    static {
        diagnosisHistoryLambda1 = new a(-1635665738, ComposableSingletons$DiagnosisHistoryScreenKt$lambda_1$1.INSTANCE, false);
        diagnosisHistoryLambda2 = new a(-925616969, ComposableSingletons$DiagnosisHistoryScreenKt$lambda_2$1.INSTANCE, false);
        diagnosisHistoryLambda3 = new a(355252071, ComposableSingletons$DiagnosisHistoryScreenKt$lambda_3$1.INSTANCE, false);
        diagnosisHistoryLambda4 = new a(1065300840, ComposableSingletons$DiagnosisHistoryScreenKt$lambda_4$1.INSTANCE, false);
    }

}
