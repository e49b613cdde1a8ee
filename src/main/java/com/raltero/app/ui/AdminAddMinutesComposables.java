/*
 * Exposes seven static final fields, each built once at class initialization from a fixed integer,
 * the INSTANCE of a numbered lambda class named after AdminAddMinutesScreenKt, and false. None of
 * the fields is ever reassigned.
 */
package com.raltero.app.ui;

public abstract class AdminAddMinutesComposables {
    /**
     * Each field pairs with the lambda class of the same number, so field 3 uses lambda_3. The
     * leading integer differs per field, and the trailing false is the same for all seven.
     */
    public static final androidx.compose.runtime.internal.a adminAddMinutesContent1 = new androidx.compose.runtime.internal.a(-742009797, ComposableSingletons$AdminAddMinutesScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a adminAddMinutesContent2 = new androidx.compose.runtime.internal.a(-1358377254, ComposableSingletons$AdminAddMinutesScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a adminAddMinutesContent3 = new androidx.compose.runtime.internal.a(1305793083, ComposableSingletons$AdminAddMinutesScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a adminAddMinutesContent4 = new androidx.compose.runtime.internal.a(1298412762, ComposableSingletons$AdminAddMinutesScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a adminAddMinutesContent5 = new androidx.compose.runtime.internal.a(-1816013960, ComposableSingletons$AdminAddMinutesScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a adminAddMinutesContent6 = new androidx.compose.runtime.internal.a(1237398447, ComposableSingletons$AdminAddMinutesScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a adminAddMinutesContent7 = new androidx.compose.runtime.internal.a(1941462289, ComposableSingletons$AdminAddMinutesScreenKt$lambda_7$1.INSTANCE, false);
}
