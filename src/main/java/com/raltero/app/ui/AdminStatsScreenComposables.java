/*
 * Holds 31 public static final values of type a, each built once in the static initializer below
 * from three things: an int literal key, the shared INSTANCE of one
 * ComposableSingletons$AdminStatsScreenKt$lambda_N$1 class, and the flag false. Field
 * adminStatsLambdaN is always paired with lambda_N$1, so fields and lambda classes match one to
 * one. Because the fields are static final and assigned only in that block, the JVM runs the block
 * exactly once, when the class is first used. After that, every read of a field returns the same
 * object.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/**
 * The class is abstract and has no constructor or instance members, so it is never instantiated.
 * Callers reach its values only through the static fields.
 */
public abstract class AdminStatsScreenComposables {
    /**
     * Fields are declared in text order (1, 10, 11 … 19, 2, 20 …), not numeric order. That order
     * has no effect, because none has an initializer and each gets its value only from its single
     * assignment in the static block.
     */
    public static final a adminStatsLambda1;
    public static final a adminStatsLambda10;
    public static final a adminStatsLambda11;
    public static final a adminStatsLambda12;
    public static final a adminStatsLambda13;
    public static final a adminStatsLambda14;
    public static final a adminStatsLambda15;
    public static final a adminStatsLambda16;
    public static final a adminStatsLambda17;
    public static final a adminStatsLambda18;
    public static final a adminStatsLambda19;
    public static final a adminStatsLambda2;
    public static final a adminStatsLambda20;
    public static final a adminStatsLambda21;
    public static final a adminStatsLambda22;
    public static final a adminStatsLambda23;
    public static final a adminStatsLambda24;
    public static final a adminStatsLambda25;
    public static final a adminStatsLambda26;
    public static final a adminStatsLambda27;
    public static final a adminStatsLambda28;
    public static final a adminStatsLambda29;
    public static final a adminStatsLambda3;
    public static final a adminStatsLambda30;
    public static final a adminStatsLambda31;
    public static final a adminStatsLambda4;
    public static final a adminStatsLambda5;
    public static final a adminStatsLambda6;
    public static final a adminStatsLambda7;
    public static final a adminStatsLambda8;
    public static final a adminStatsLambda9;

    static {
        // Each pair of lines first reads a lambda class's single INSTANCE into a local, then
        // passes it to new a. The local only names the instance, and reading INSTANCE again
        // elsewhere yields the same object.
        ComposableSingletons$AdminStatsScreenKt$lambda_1$1 composableSingletons$AdminStatsScreenKt$lambda_1$1 = ComposableSingletons$AdminStatsScreenKt$lambda_1$1.INSTANCE;
        // Each key is a literal tied to exactly one field. When editing a field, keep its key and
        // its lambda class together, so that the pairing of key, lambda and field stays as it is.
        adminStatsLambda1 = new a(1976181370, composableSingletons$AdminStatsScreenKt$lambda_1$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_2$1 composableSingletons$AdminStatsScreenKt$lambda_2$1 = ComposableSingletons$AdminStatsScreenKt$lambda_2$1.INSTANCE;
        // Keys may be negative, as here. They are plain int literals passed through unchanged,
        // with no arithmetic applied.
        adminStatsLambda2 = new a(-10417622, composableSingletons$AdminStatsScreenKt$lambda_2$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_3$1 composableSingletons$AdminStatsScreenKt$lambda_3$1 = ComposableSingletons$AdminStatsScreenKt$lambda_3$1.INSTANCE;
        // Every one of the 31 calls passes false as the third argument. No field in this block
        // uses true.
        adminStatsLambda3 = new a(1212185003, composableSingletons$AdminStatsScreenKt$lambda_3$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_4$1 composableSingletons$AdminStatsScreenKt$lambda_4$1 = ComposableSingletons$AdminStatsScreenKt$lambda_4$1.INSTANCE;
        adminStatsLambda4 = new a(-386505261, composableSingletons$AdminStatsScreenKt$lambda_4$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_5$1 composableSingletons$AdminStatsScreenKt$lambda_5$1 = ComposableSingletons$AdminStatsScreenKt$lambda_5$1.INSTANCE;
        adminStatsLambda5 = new a(2008545556, composableSingletons$AdminStatsScreenKt$lambda_5$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_6$1 composableSingletons$AdminStatsScreenKt$lambda_6$1 = ComposableSingletons$AdminStatsScreenKt$lambda_6$1.INSTANCE;
        adminStatsLambda6 = new a(-1504685774, composableSingletons$AdminStatsScreenKt$lambda_6$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_7$1 composableSingletons$AdminStatsScreenKt$lambda_7$1 = ComposableSingletons$AdminStatsScreenKt$lambda_7$1.INSTANCE;
        adminStatsLambda7 = new a(890365043, composableSingletons$AdminStatsScreenKt$lambda_7$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_8$1 composableSingletons$AdminStatsScreenKt$lambda_8$1 = ComposableSingletons$AdminStatsScreenKt$lambda_8$1.INSTANCE;
        adminStatsLambda8 = new a(1672101009, composableSingletons$AdminStatsScreenKt$lambda_8$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_9$1 composableSingletons$AdminStatsScreenKt$lambda_9$1 = ComposableSingletons$AdminStatsScreenKt$lambda_9$1.INSTANCE;
        // adminStatsLambda9 is assigned here and adminStatsLambda10 just after it, even though
        // adminStatsLambda10 is declared second among the fields. Assignment follows this block,
        // not the declarations.
        adminStatsLambda9 = new a(-227815470, composableSingletons$AdminStatsScreenKt$lambda_9$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_10$1 composableSingletons$AdminStatsScreenKt$lambda_10$1 = ComposableSingletons$AdminStatsScreenKt$lambda_10$1.INSTANCE;
        adminStatsLambda10 = new a(-602910960, composableSingletons$AdminStatsScreenKt$lambda_10$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_11$1 composableSingletons$AdminStatsScreenKt$lambda_11$1 = ComposableSingletons$AdminStatsScreenKt$lambda_11$1.INSTANCE;
        adminStatsLambda11 = new a(-174548659, composableSingletons$AdminStatsScreenKt$lambda_11$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_12$1 composableSingletons$AdminStatsScreenKt$lambda_12$1 = ComposableSingletons$AdminStatsScreenKt$lambda_12$1.INSTANCE;
        adminStatsLambda12 = new a(552559554, composableSingletons$AdminStatsScreenKt$lambda_12$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_13$1 composableSingletons$AdminStatsScreenKt$lambda_13$1 = ComposableSingletons$AdminStatsScreenKt$lambda_13$1.INSTANCE;
        adminStatsLambda13 = new a(-1460092848, composableSingletons$AdminStatsScreenKt$lambda_13$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_14$1 composableSingletons$AdminStatsScreenKt$lambda_14$1 = ComposableSingletons$AdminStatsScreenKt$lambda_14$1.INSTANCE;
        adminStatsLambda14 = new a(1424914541, composableSingletons$AdminStatsScreenKt$lambda_14$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_15$1 composableSingletons$AdminStatsScreenKt$lambda_15$1 = ComposableSingletons$AdminStatsScreenKt$lambda_15$1.INSTANCE;
        adminStatsLambda15 = new a(-678248804, composableSingletons$AdminStatsScreenKt$lambda_15$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_16$1 composableSingletons$AdminStatsScreenKt$lambda_16$1 = ComposableSingletons$AdminStatsScreenKt$lambda_16$1.INSTANCE;
        adminStatsLambda16 = new a(1894715806, composableSingletons$AdminStatsScreenKt$lambda_16$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_17$1 composableSingletons$AdminStatsScreenKt$lambda_17$1 = ComposableSingletons$AdminStatsScreenKt$lambda_17$1.INSTANCE;
        adminStatsLambda17 = new a(147066275, composableSingletons$AdminStatsScreenKt$lambda_17$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_18$1 composableSingletons$AdminStatsScreenKt$lambda_18$1 = ComposableSingletons$AdminStatsScreenKt$lambda_18$1.INSTANCE;
        adminStatsLambda18 = new a(-1721821933, composableSingletons$AdminStatsScreenKt$lambda_18$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_19$1 composableSingletons$AdminStatsScreenKt$lambda_19$1 = ComposableSingletons$AdminStatsScreenKt$lambda_19$1.INSTANCE;
        adminStatsLambda19 = new a(-45701839, composableSingletons$AdminStatsScreenKt$lambda_19$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_20$1 composableSingletons$AdminStatsScreenKt$lambda_20$1 = ComposableSingletons$AdminStatsScreenKt$lambda_20$1.INSTANCE;
        adminStatsLambda20 = new a(1092300840, composableSingletons$AdminStatsScreenKt$lambda_20$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_21$1 composableSingletons$AdminStatsScreenKt$lambda_21$1 = ComposableSingletons$AdminStatsScreenKt$lambda_21$1.INSTANCE;
        adminStatsLambda21 = new a(1293542948, composableSingletons$AdminStatsScreenKt$lambda_21$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_22$1 composableSingletons$AdminStatsScreenKt$lambda_22$1 = ComposableSingletons$AdminStatsScreenKt$lambda_22$1.INSTANCE;
        adminStatsLambda22 = new a(1178426241, composableSingletons$AdminStatsScreenKt$lambda_22$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_23$1 composableSingletons$AdminStatsScreenKt$lambda_23$1 = ComposableSingletons$AdminStatsScreenKt$lambda_23$1.INSTANCE;
        adminStatsLambda23 = new a(-412419679, composableSingletons$AdminStatsScreenKt$lambda_23$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_24$1 composableSingletons$AdminStatsScreenKt$lambda_24$1 = ComposableSingletons$AdminStatsScreenKt$lambda_24$1.INSTANCE;
        adminStatsLambda24 = new a(1924580313, composableSingletons$AdminStatsScreenKt$lambda_24$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_25$1 composableSingletons$AdminStatsScreenKt$lambda_25$1 = ComposableSingletons$AdminStatsScreenKt$lambda_25$1.INSTANCE;
        adminStatsLambda25 = new a(-1080871625, composableSingletons$AdminStatsScreenKt$lambda_25$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_26$1 composableSingletons$AdminStatsScreenKt$lambda_26$1 = ComposableSingletons$AdminStatsScreenKt$lambda_26$1.INSTANCE;
        adminStatsLambda26 = new a(956696044, composableSingletons$AdminStatsScreenKt$lambda_26$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_27$1 composableSingletons$AdminStatsScreenKt$lambda_27$1 = ComposableSingletons$AdminStatsScreenKt$lambda_27$1.INSTANCE;
        adminStatsLambda27 = new a(616903189, composableSingletons$AdminStatsScreenKt$lambda_27$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_28$1 composableSingletons$AdminStatsScreenKt$lambda_28$1 = ComposableSingletons$AdminStatsScreenKt$lambda_28$1.INSTANCE;
        adminStatsLambda28 = new a(196388350, composableSingletons$AdminStatsScreenKt$lambda_28$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_29$1 composableSingletons$AdminStatsScreenKt$lambda_29$1 = ComposableSingletons$AdminStatsScreenKt$lambda_29$1.INSTANCE;
        adminStatsLambda29 = new a(-718470540, composableSingletons$AdminStatsScreenKt$lambda_29$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_30$1 composableSingletons$AdminStatsScreenKt$lambda_30$1 = ComposableSingletons$AdminStatsScreenKt$lambda_30$1.INSTANCE;
        adminStatsLambda30 = new a(-1138985379, composableSingletons$AdminStatsScreenKt$lambda_30$1, false);
        ComposableSingletons$AdminStatsScreenKt$lambda_31$1 composableSingletons$AdminStatsScreenKt$lambda_31$1 = ComposableSingletons$AdminStatsScreenKt$lambda_31$1.INSTANCE;
        // This is the last of the 31 assignments. A new field must be declared final above and
        // also assigned exactly once in this block, because Java rejects a static final field that
        // is not definitely assigned by the end of static initialization.
        adminStatsLambda31 = new a(1008083600, composableSingletons$AdminStatsScreenKt$lambda_31$1, false);
    }
}
