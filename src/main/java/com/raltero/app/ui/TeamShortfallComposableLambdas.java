/*
 * Holds seven public static final fields, lambda1 to lambda7, each created once at class
 * initialization. Each passes an integer key, the object in the INSTANCE field of the matching
 * ComposableSingletons$TeamShortfallScreenKt$lambda_N$1 class, and false to the
 * androidx.compose.runtime.internal.a constructor.
 */
package com.raltero.app.ui;

public abstract class TeamShortfallComposableLambdas {
    /**
     * With single-digit suffixes the textual and numeric orders agree, so fields initialize from
     * lambda1 to lambda7. Each of the seven keys is distinct.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(-624521032, ComposableSingletons$TeamShortfallScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(-1678691015, ComposableSingletons$TeamShortfallScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(1029088132, ComposableSingletons$TeamShortfallScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(-1740738048, ComposableSingletons$TeamShortfallScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(-2098802600, ComposableSingletons$TeamShortfallScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda6 = new androidx.compose.runtime.internal.a(578724246, ComposableSingletons$TeamShortfallScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda7 = new androidx.compose.runtime.internal.a(513445937, ComposableSingletons$TeamShortfallScreenKt$lambda_7$1.INSTANCE, false);
}
