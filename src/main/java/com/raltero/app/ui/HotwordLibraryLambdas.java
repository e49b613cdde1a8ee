/*
 * Holds eighteen shared values for the hotword library screen, one per public static final field.
 * Each value is created once, when the class is initialised, and each read returns that same
 * object. Every value wraps the INSTANCE singleton of the lambda class with the same number.
 */
package com.raltero.app.ui;

/**
 * The class is abstract and declares only static members, so it is used only through its fields.
 */
public abstract class HotwordLibraryLambdas {
    /**
     * Each constructor call takes three arguments: an integer key that differs from every other
     * field's key, the singleton body, and false. The key and the body must stay together.
     * Swapping keys between fields, or pointing a field at another lambda class, changes which
     * body is tied to which key.
     */
    public static final androidx.compose.runtime.internal.a hotwordLambda1 = new androidx.compose.runtime.internal.a(-1780608189, ComposableSingletons$HotwordLibraryScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda2 = new androidx.compose.runtime.internal.a(-1428340156, ComposableSingletons$HotwordLibraryScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda3 = new androidx.compose.runtime.internal.a(847470933, ComposableSingletons$HotwordLibraryScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda4 = new androidx.compose.runtime.internal.a(-390612724, ComposableSingletons$HotwordLibraryScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda5 = new androidx.compose.runtime.internal.a(-2106774850, ComposableSingletons$HotwordLibraryScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda6 = new androidx.compose.runtime.internal.a(-873346327, ComposableSingletons$HotwordLibraryScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda7 = new androidx.compose.runtime.internal.a(-937907757, ComposableSingletons$HotwordLibraryScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda8 = new androidx.compose.runtime.internal.a(-1315256660, ComposableSingletons$HotwordLibraryScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda9 = new androidx.compose.runtime.internal.a(-790357338, ComposableSingletons$HotwordLibraryScreenKt$lambda_9$1.INSTANCE, false);
    /**
     * From here on the field and lambda numbers have two digits, and the pairing still follows the
     * same number for both.
     */
    public static final androidx.compose.runtime.internal.a hotwordLambda10 = new androidx.compose.runtime.internal.a(2071591043, ComposableSingletons$HotwordLibraryScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda11 = new androidx.compose.runtime.internal.a(1594584677, ComposableSingletons$HotwordLibraryScreenKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda12 = new androidx.compose.runtime.internal.a(395394187, ComposableSingletons$HotwordLibraryScreenKt$lambda_12$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda13 = new androidx.compose.runtime.internal.a(-1750408199, ComposableSingletons$HotwordLibraryScreenKt$lambda_13$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda14 = new androidx.compose.runtime.internal.a(494150199, ComposableSingletons$HotwordLibraryScreenKt$lambda_14$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda15 = new androidx.compose.runtime.internal.a(1474617682, ComposableSingletons$HotwordLibraryScreenKt$lambda_15$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda16 = new androidx.compose.runtime.internal.a(889117665, ComposableSingletons$HotwordLibraryScreenKt$lambda_16$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a hotwordLambda17 = new androidx.compose.runtime.internal.a(-199973016, ComposableSingletons$HotwordLibraryScreenKt$lambda_17$1.INSTANCE, false);
    /**
     * The eighteenth field pairs with lambda_18. No initialiser reads another field, so adding or
     * reordering fields does not change any existing value.
     */
    public static final androidx.compose.runtime.internal.a hotwordLambda18 = new androidx.compose.runtime.internal.a(-1158690909, ComposableSingletons$HotwordLibraryScreenKt$lambda_18$1.INSTANCE, false);
}
