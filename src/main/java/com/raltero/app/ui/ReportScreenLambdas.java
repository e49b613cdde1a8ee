/*
 * Keeps forty-two shared values of type a, each built once in the static initializer from a fixed
 * int key, the INSTANCE singleton of a matching ComposableSingletons$ReportScreenKt lambda class,
 * and false. The class is abstract and has no instance state, so these static fields are the only
 * data it holds; every reader of a field gets the same object.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class ReportScreenLambdas {
    /**
     * Declarations run in string order of their names (1, 10, 11 … 19, 2, 20 …), not numeric
     * order, while the static block below assigns them 1 to 42; find a field by name, not by
     * position.
     */
    public static final a reportScreenLambda1;

    /**
     * Declared second but assigned tenth below, paired with lambda_10's INSTANCE.
     */
    public static final a reportScreenLambda10;

    public static final a reportScreenLambda11;

    public static final a reportScreenLambda12;

    public static final a reportScreenLambda13;

    public static final a reportScreenLambda14;

    public static final a reportScreenLambda15;

    public static final a reportScreenLambda16;

    public static final a reportScreenLambda17;

    public static final a reportScreenLambda18;

    public static final a reportScreenLambda19;

    /**
     * reportScreenLambda2 follows reportScreenLambda19 here because of the string ordering; it is
     * the second field assigned below.
     */
    public static final a reportScreenLambda2;

    public static final a reportScreenLambda20;

    public static final a reportScreenLambda21;

    public static final a reportScreenLambda22;

    public static final a reportScreenLambda23;

    public static final a reportScreenLambda24;

    public static final a reportScreenLambda25;

    public static final a reportScreenLambda26;

    public static final a reportScreenLambda27;

    public static final a reportScreenLambda28;

    public static final a reportScreenLambda29;

    /**
     * Same pattern: reportScreenLambda3 comes after reportScreenLambda29 in declaration, third in
     * assignment.
     */
    public static final a reportScreenLambda3;

    public static final a reportScreenLambda30;

    public static final a reportScreenLambda31;

    public static final a reportScreenLambda32;

    public static final a reportScreenLambda33;

    public static final a reportScreenLambda34;

    public static final a reportScreenLambda35;

    public static final a reportScreenLambda36;

    public static final a reportScreenLambda37;

    public static final a reportScreenLambda38;

    public static final a reportScreenLambda39;

    public static final a reportScreenLambda4;

    public static final a reportScreenLambda40;

    public static final a reportScreenLambda41;

    public static final a reportScreenLambda42;

    public static final a reportScreenLambda5;

    public static final a reportScreenLambda6;

    public static final a reportScreenLambda7;

    public static final a reportScreenLambda8;

    /**
     * The last declared field is reportScreenLambda9, not reportScreenLambda42, again because of
     * string ordering.
     */
    public static final a reportScreenLambda9;
    static {
        // This block runs once, when the class is first initialized, for example on the first read
        // of any of these fields; each static final field must be assigned exactly once here or
        // compilation fails.
        reportScreenLambda1 = new a(764872447, ComposableSingletons$ReportScreenKt$lambda_1$1.INSTANCE, false);
        // Keys are plain int literals, negative ones included, passed through unchanged; here
        // reportScreenLambda2 gets -2058019816 with lambda_2's INSTANCE.
        reportScreenLambda2 = new a(-2058019816, ComposableSingletons$ReportScreenKt$lambda_2$1.INSTANCE, false);
        reportScreenLambda3 = new a(-820200912, ComposableSingletons$ReportScreenKt$lambda_3$1.INSTANCE, false);
        reportScreenLambda4 = new a(-1285245257, ComposableSingletons$ReportScreenKt$lambda_4$1.INSTANCE, false);
        reportScreenLambda5 = new a(-1534428677, ComposableSingletons$ReportScreenKt$lambda_5$1.INSTANCE, false);
        reportScreenLambda6 = new a(1470793369, ComposableSingletons$ReportScreenKt$lambda_6$1.INSTANCE, false);
        reportScreenLambda7 = new a(1239776608, ComposableSingletons$ReportScreenKt$lambda_7$1.INSTANCE, false);
        reportScreenLambda8 = new a(880419927, ComposableSingletons$ReportScreenKt$lambda_8$1.INSTANCE, false);
        reportScreenLambda9 = new a(-580359410, ComposableSingletons$ReportScreenKt$lambda_9$1.INSTANCE, false);
        // Tenth assignment: lambda_10's INSTANCE goes to reportScreenLambda10, the field declared
        // second above.
        reportScreenLambda10 = new a(537439032, ComposableSingletons$ReportScreenKt$lambda_10$1.INSTANCE, false);
        reportScreenLambda11 = new a(-7433542, ComposableSingletons$ReportScreenKt$lambda_11$1.INSTANCE, false);
        reportScreenLambda12 = new a(306422271, ComposableSingletons$ReportScreenKt$lambda_12$1.INSTANCE, false);
        reportScreenLambda13 = new a(33985984, ComposableSingletons$ReportScreenKt$lambda_13$1.INSTANCE, false);
        reportScreenLambda14 = new a(-940787879, ComposableSingletons$ReportScreenKt$lambda_14$1.INSTANCE, false);
        reportScreenLambda15 = new a(-626932066, ComposableSingletons$ReportScreenKt$lambda_15$1.INSTANCE, false);
        reportScreenLambda16 = new a(-685294353, ComposableSingletons$ReportScreenKt$lambda_16$1.INSTANCE, false);
        reportScreenLambda17 = new a(266537486, ComposableSingletons$ReportScreenKt$lambda_17$1.INSTANCE, false);
        reportScreenLambda18 = new a(1342091257, ComposableSingletons$ReportScreenKt$lambda_18$1.INSTANCE, false);
        reportScreenLambda19 = new a(759142960, ComposableSingletons$ReportScreenKt$lambda_19$1.INSTANCE, false);
        // Numbering continues strictly by one, so field N always takes lambda_N; keep that pairing
        // when adding entries.
        reportScreenLambda20 = new a(1487470743, ComposableSingletons$ReportScreenKt$lambda_20$1.INSTANCE, false);
        reportScreenLambda21 = new a(1801326556, ComposableSingletons$ReportScreenKt$lambda_21$1.INSTANCE, false);
        reportScreenLambda22 = new a(1098988980, ComposableSingletons$ReportScreenKt$lambda_22$1.INSTANCE, false);
        reportScreenLambda23 = new a(554116406, ComposableSingletons$ReportScreenKt$lambda_23$1.INSTANCE, false);
        reportScreenLambda24 = new a(867972219, ComposableSingletons$ReportScreenKt$lambda_24$1.INSTANCE, false);
        reportScreenLambda25 = new a(1761441771, ComposableSingletons$ReportScreenKt$lambda_25$1.INSTANCE, false);
        reportScreenLambda26 = new a(1025294725, ComposableSingletons$ReportScreenKt$lambda_26$1.INSTANCE, false);
        reportScreenLambda27 = new a(421117268, ComposableSingletons$ReportScreenKt$lambda_27$1.INSTANCE, false);
        reportScreenLambda28 = new a(-2003002947, ComposableSingletons$ReportScreenKt$lambda_28$1.INSTANCE, false);
        reportScreenLambda29 = new a(-853170660, ComposableSingletons$ReportScreenKt$lambda_29$1.INSTANCE, false);
        reportScreenLambda30 = new a(406655438, ComposableSingletons$ReportScreenKt$lambda_30$1.INSTANCE, false);
        reportScreenLambda31 = new a(2079423912, ComposableSingletons$ReportScreenKt$lambda_31$1.INSTANCE, false);
        reportScreenLambda32 = new a(758806021, ComposableSingletons$ReportScreenKt$lambda_32$1.INSTANCE, false);
        reportScreenLambda33 = new a(1948566254, ComposableSingletons$ReportScreenKt$lambda_33$1.INSTANCE, false);
        reportScreenLambda34 = new a(2112900012, ComposableSingletons$ReportScreenKt$lambda_34$1.INSTANCE, false);
        reportScreenLambda35 = new a(-363376273, ComposableSingletons$ReportScreenKt$lambda_35$1.INSTANCE, false);
        reportScreenLambda36 = new a(2136613588, ComposableSingletons$ReportScreenKt$lambda_36$1.INSTANCE, false);
        reportScreenLambda37 = new a(-2035589253, ComposableSingletons$ReportScreenKt$lambda_37$1.INSTANCE, false);
        reportScreenLambda38 = new a(2125340594, ComposableSingletons$ReportScreenKt$lambda_38$1.INSTANCE, false);
        reportScreenLambda39 = new a(1719786432, ComposableSingletons$ReportScreenKt$lambda_39$1.INSTANCE, false);
        // The third argument is false in every call in this block.
        reportScreenLambda40 = new a(-1053150, ComposableSingletons$ReportScreenKt$lambda_40$1.INSTANCE, false);
        reportScreenLambda41 = new a(-111413152, ComposableSingletons$ReportScreenKt$lambda_41$1.INSTANCE, false);
        // If any constructor call in this block throws, class initialization fails with
        // ExceptionInInitializerError and later uses of the class raise NoClassDefFoundError.
        reportScreenLambda42 = new a(-2020736308, ComposableSingletons$ReportScreenKt$lambda_42$1.INSTANCE, false);
    }

}
