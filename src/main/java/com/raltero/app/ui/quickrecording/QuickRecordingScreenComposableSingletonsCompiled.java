/*
 * Holds four static final objects, each created once when the class is initialized, from an
 * integer key, the INSTANCE of a matching lambda class and false. Because the fields are final,
 * every use reads the same object. The class is abstract and declares nothing else.
 */
package com.raltero.app.ui.quickrecording;

// Cached composable lambda instances used by QuickRecordingScreen.
public abstract class QuickRecordingScreenComposableSingletonsCompiled {
    public static final androidx.compose.runtime.internal.a quickRecordingLambda1 = new androidx.compose.runtime.internal.a(1962511219, ComposableSingletons$QuickRecordingScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a quickRecordingLambda2 = new androidx.compose.runtime.internal.a(-1952637358, ComposableSingletons$QuickRecordingScreenKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a quickRecordingLambda3 = new androidx.compose.runtime.internal.a(-146459099, ComposableSingletons$QuickRecordingScreenKt$lambda_3$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a quickRecordingLambda4 = new androidx.compose.runtime.internal.a(-1011888779, ComposableSingletons$QuickRecordingScreenKt$lambda_4$1.INSTANCE, false);
}
