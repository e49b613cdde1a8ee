/*
 * Exposes five static final fields, each created once when the class loads from a fixed integer, a
 * numbered lambda INSTANCE and false.
 */
package com.raltero.app.ui;

public abstract class ScriptCardComposables {
    /**
     * Field numbers follow the lambda class numbers, so scriptCardContent5 wraps lambda_5. Adding
     * a field means adding a matching lambda class.
     */
    public static final androidx.compose.runtime.internal.a scriptCardContent1 = new androidx.compose.runtime.internal.a(909076191, ComposableSingletons$ScriptCardScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a scriptCardContent2 = new androidx.compose.runtime.internal.a(-366704480, ComposableSingletons$ScriptCardScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a scriptCardContent3 = new androidx.compose.runtime.internal.a(1886384863, ComposableSingletons$ScriptCardScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a scriptCardContent4 = new androidx.compose.runtime.internal.a(1328400800, ComposableSingletons$ScriptCardScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a scriptCardContent5 = new androidx.compose.runtime.internal.a(-1853400371, ComposableSingletons$ScriptCardScreenKt$lambda_5$1.INSTANCE, false);
}
