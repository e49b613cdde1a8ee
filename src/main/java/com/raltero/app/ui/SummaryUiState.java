/*
 * Holds fifteen shared constants, each built once when the class is first initialized. Each one
 * wraps the INSTANCE singleton of the matching ComposableSingletons$AdminConfigScreenKt$lambda_N$1
 * class, together with a fixed int and the flag false. The class is abstract and has no instance
 * members, so it is never instantiated and serves only as a static holder. Callers read the fields
 * directly. The static initializer makes the fifteen assignments in order, and each field is
 * assigned exactly once, as final requires.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/**
 * Being abstract only blocks direct construction; with no abstract methods, nothing has to
 * subclass it for the fields to be used.
 */
public abstract class SummaryUiState {
    /**
     * Every field is public static final, so there is one shared reference per field for the whole
     * process, and any thread can read it once class initialization finishes, as the JVM
     * guarantees for static final fields.
     */
    public static final a adminConfigLambda1;
    public static final a adminConfigLambda2;
    public static final a adminConfigLambda3;
    public static final a adminConfigLambda4;
    public static final a adminConfigLambda5;
    public static final a adminConfigLambda6;
    public static final a adminConfigLambda7;
    public static final a adminConfigLambda8;
    public static final a adminConfigLambda9;
    public static final a adminConfigLambda10;
    public static final a adminConfigLambda11;
    public static final a adminConfigLambda12;
    public static final a adminConfigLambda13;
    public static final a adminConfigLambda14;
    public static final a adminConfigLambda15;

    static {
        // Each pair of lines reads a singleton INSTANCE into a local and passes it to a new a; the
        // result is stored in a final field, so reading the field always returns that same object
        // and never builds a new one.
        ComposableSingletons$AdminConfigScreenKt$lambda_1$1 composableSingletons$AdminConfigScreenKt$lambda_1$1 = ComposableSingletons$AdminConfigScreenKt$lambda_1$1.INSTANCE;
        // Field N is always paired with lambda_N. The int constants differ across all fifteen
        // fields and stay with their own lambda, and the third argument is false for every field.
        adminConfigLambda1 = new a(997359055, composableSingletons$AdminConfigScreenKt$lambda_1$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_2$1 composableSingletons$AdminConfigScreenKt$lambda_2$1 = ComposableSingletons$AdminConfigScreenKt$lambda_2$1.INSTANCE;
        adminConfigLambda2 = new a(-1118788560, composableSingletons$AdminConfigScreenKt$lambda_2$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_3$1 composableSingletons$AdminConfigScreenKt$lambda_3$1 = ComposableSingletons$AdminConfigScreenKt$lambda_3$1.INSTANCE;
        adminConfigLambda3 = new a(-353614143, composableSingletons$AdminConfigScreenKt$lambda_3$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_4$1 composableSingletons$AdminConfigScreenKt$lambda_4$1 = ComposableSingletons$AdminConfigScreenKt$lambda_4$1.INSTANCE;
        adminConfigLambda4 = new a(1822175202, composableSingletons$AdminConfigScreenKt$lambda_4$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_5$1 composableSingletons$AdminConfigScreenKt$lambda_5$1 = ComposableSingletons$AdminConfigScreenKt$lambda_5$1.INSTANCE;
        adminConfigLambda5 = new a(2121376331, composableSingletons$AdminConfigScreenKt$lambda_5$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_6$1 composableSingletons$AdminConfigScreenKt$lambda_6$1 = ComposableSingletons$AdminConfigScreenKt$lambda_6$1.INSTANCE;
        adminConfigLambda6 = new a(-1356916104, composableSingletons$AdminConfigScreenKt$lambda_6$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_7$1 composableSingletons$AdminConfigScreenKt$lambda_7$1 = ComposableSingletons$AdminConfigScreenKt$lambda_7$1.INSTANCE;
        adminConfigLambda7 = new a(1880762785, composableSingletons$AdminConfigScreenKt$lambda_7$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_8$1 composableSingletons$AdminConfigScreenKt$lambda_8$1 = ComposableSingletons$AdminConfigScreenKt$lambda_8$1.INSTANCE;
        adminConfigLambda8 = new a(-1456666788, composableSingletons$AdminConfigScreenKt$lambda_8$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_9$1 composableSingletons$AdminConfigScreenKt$lambda_9$1 = ComposableSingletons$AdminConfigScreenKt$lambda_9$1.INSTANCE;
        adminConfigLambda9 = new a(1937377925, composableSingletons$AdminConfigScreenKt$lambda_9$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_10$1 composableSingletons$AdminConfigScreenKt$lambda_10$1 = ComposableSingletons$AdminConfigScreenKt$lambda_10$1.INSTANCE;
        adminConfigLambda10 = new a(-1623088947, composableSingletons$AdminConfigScreenKt$lambda_10$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_11$1 composableSingletons$AdminConfigScreenKt$lambda_11$1 = ComposableSingletons$AdminConfigScreenKt$lambda_11$1.INSTANCE;
        adminConfigLambda11 = new a(-517418852, composableSingletons$AdminConfigScreenKt$lambda_11$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_12$1 composableSingletons$AdminConfigScreenKt$lambda_12$1 = ComposableSingletons$AdminConfigScreenKt$lambda_12$1.INSTANCE;
        adminConfigLambda12 = new a(-261925326, composableSingletons$AdminConfigScreenKt$lambda_12$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_13$1 composableSingletons$AdminConfigScreenKt$lambda_13$1 = ComposableSingletons$AdminConfigScreenKt$lambda_13$1.INSTANCE;
        adminConfigLambda13 = new a(-2052292759, composableSingletons$AdminConfigScreenKt$lambda_13$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_14$1 composableSingletons$AdminConfigScreenKt$lambda_14$1 = ComposableSingletons$AdminConfigScreenKt$lambda_14$1.INSTANCE;
        adminConfigLambda14 = new a(160123178, composableSingletons$AdminConfigScreenKt$lambda_14$1, false);
        ComposableSingletons$AdminConfigScreenKt$lambda_15$1 composableSingletons$AdminConfigScreenKt$lambda_15$1 = ComposableSingletons$AdminConfigScreenKt$lambda_15$1.INSTANCE;
        // Last assignment. A new field needs its own pair of lines here, because a static final
        // field left unassigned does not compile.
        adminConfigLambda15 = new a(-1922428181, composableSingletons$AdminConfigScreenKt$lambda_15$1, false);
    }
}
