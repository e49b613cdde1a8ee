/*
 * Holds forty public static wrapper objects for the home screen. Each is built from a literal int,
 * the INSTANCE singleton of the ComposableSingletons$HomeScreenKt$lambda_N$1 class with the same
 * number, and false. Nothing here computes or changes them. The JVM builds all forty once, in
 * textual order, on the first active use of the class, and every later read from any thread sees
 * the same finished objects.
 */
package com.raltero.app.ui;

/**
 * Abstract, so it is never instantiated; the class exists only to carry these fields.
 */
public abstract class HomeScreenComposables {

    /**
     * The field number matches the lambda class number: lambda1 goes to lambda_1$1, and so on
     * through lambda40. Keep that match when editing, since the name is the only shown link
     * between a field and the lambda it holds.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(1565719403, ComposableSingletons$HomeScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(977791918, ComposableSingletons$HomeScreenKt$lambda_2$1.INSTANCE, false);

    /**
     * The first argument is a literal, so each wrapper carries the same int on every run. Negative
     * values, such as the one in lambda4, are passed unchanged.
     */
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(1647279394, ComposableSingletons$HomeScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(-710317915, ComposableSingletons$HomeScreenKt$lambda_4$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(891513571, ComposableSingletons$HomeScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda6 = new androidx.compose.runtime.internal.a(-1466083738, ComposableSingletons$HomeScreenKt$lambda_6$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda7 = new androidx.compose.runtime.internal.a(1076110733, ComposableSingletons$HomeScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda8 = new androidx.compose.runtime.internal.a(-1842007834, ComposableSingletons$HomeScreenKt$lambda_8$1.INSTANCE, false);

    /**
     * Reading only lambda9 still runs every initializer in the class, because Java initializes the
     * whole class at once.
     */
    public static final androidx.compose.runtime.internal.a lambda9 = new androidx.compose.runtime.internal.a(212160480, ComposableSingletons$HomeScreenKt$lambda_9$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda10 = new androidx.compose.runtime.internal.a(325146226, ComposableSingletons$HomeScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda11 = new androidx.compose.runtime.internal.a(-451575249, ComposableSingletons$HomeScreenKt$lambda_11$1.INSTANCE, false);

    /**
     * No initializer reads another field of this class. Moving lines therefore changes only the
     * order in which the referenced lambda classes initialize, not any field's value.
     */
    public static final androidx.compose.runtime.internal.a lambda12 = new androidx.compose.runtime.internal.a(784104688, ComposableSingletons$HomeScreenKt$lambda_12$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda13 = new androidx.compose.runtime.internal.a(-1711573141, ComposableSingletons$HomeScreenKt$lambda_13$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda14 = new androidx.compose.runtime.internal.a(154476620, ComposableSingletons$HomeScreenKt$lambda_14$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda15 = new androidx.compose.runtime.internal.a(-533385751, ComposableSingletons$HomeScreenKt$lambda_15$1.INSTANCE, false);

    /**
     * Being final, each field is assigned exactly once. Reassigning it is a compile error, and two
     * reads of the same field always return the identical object.
     */
    public static final androidx.compose.runtime.internal.a lambda16 = new androidx.compose.runtime.internal.a(-1373909629, ComposableSingletons$HomeScreenKt$lambda_16$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda17 = new androidx.compose.runtime.internal.a(-984684576, ComposableSingletons$HomeScreenKt$lambda_17$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda18 = new androidx.compose.runtime.internal.a(561013380, ComposableSingletons$HomeScreenKt$lambda_18$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda19 = new androidx.compose.runtime.internal.a(950238433, ComposableSingletons$HomeScreenKt$lambda_19$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda20 = new androidx.compose.runtime.internal.a(219425001, ComposableSingletons$HomeScreenKt$lambda_20$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda21 = new androidx.compose.runtime.internal.a(-771218355, ComposableSingletons$HomeScreenKt$lambda_21$1.INSTANCE, false);

    /**
     * The fields are public, so any class can read them. Renaming or removing one breaks every
     * reader at compile time.
     */
    public static final androidx.compose.runtime.internal.a lambda22 = new androidx.compose.runtime.internal.a(171667510, ComposableSingletons$HomeScreenKt$lambda_22$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda23 = new androidx.compose.runtime.internal.a(1542646667, ComposableSingletons$HomeScreenKt$lambda_23$1.INSTANCE, false);

    /**
     * No constructor argument depends on runtime input, so the set of wrappers is fixed once the
     * class has initialized.
     */
    public static final androidx.compose.runtime.internal.a lambda24 = new androidx.compose.runtime.internal.a(-1809434764, ComposableSingletons$HomeScreenKt$lambda_24$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda25 = new androidx.compose.runtime.internal.a(552095530, ComposableSingletons$HomeScreenKt$lambda_25$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda26 = new androidx.compose.runtime.internal.a(1494981395, ComposableSingletons$HomeScreenKt$lambda_26$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda27 = new androidx.compose.runtime.internal.a(1789096543, ComposableSingletons$HomeScreenKt$lambda_27$1.INSTANCE, false);

    /**
     * If a referenced lambda class throws while initializing, this holder's own initialization
     * fails with ExceptionInInitializerError. After that, every use of any of its fields throws
     * NoClassDefFoundError, not just this one.
     */
    public static final androidx.compose.runtime.internal.a lambda28 = new androidx.compose.runtime.internal.a(-1276863299, ComposableSingletons$HomeScreenKt$lambda_28$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda29 = new androidx.compose.runtime.internal.a(254160775, ComposableSingletons$HomeScreenKt$lambda_29$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda30 = new androidx.compose.runtime.internal.a(691866952, ComposableSingletons$HomeScreenKt$lambda_30$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda31 = new androidx.compose.runtime.internal.a(-525811967, ComposableSingletons$HomeScreenKt$lambda_31$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda32 = new androidx.compose.runtime.internal.a(1642346377, ComposableSingletons$HomeScreenKt$lambda_32$1.INSTANCE, false);

    /**
     * The INSTANCE reference is read once here and stored in the wrapper. Anything later assigned
     * to that INSTANCE field would not reach this wrapper.
     */
    public static final androidx.compose.runtime.internal.a lambda33 = new androidx.compose.runtime.internal.a(1538110152, ComposableSingletons$HomeScreenKt$lambda_33$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda34 = new androidx.compose.runtime.internal.a(765576198, ComposableSingletons$HomeScreenKt$lambda_34$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda35 = new androidx.compose.runtime.internal.a(-1808510303, ComposableSingletons$HomeScreenKt$lambda_35$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda36 = new androidx.compose.runtime.internal.a(-445516311, ComposableSingletons$HomeScreenKt$lambda_36$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda37 = new androidx.compose.runtime.internal.a(961434194, ComposableSingletons$HomeScreenKt$lambda_37$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda38 = new androidx.compose.runtime.internal.a(851878270, ComposableSingletons$HomeScreenKt$lambda_38$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda39 = new androidx.compose.runtime.internal.a(-1426590153, ComposableSingletons$HomeScreenKt$lambda_39$1.INSTANCE, false);
    /**
     * This is the last field. A new lambda41 needs a matching lambda_41$1 class, since the
     * reference must resolve for this file to compile.
     */
    public static final androidx.compose.runtime.internal.a lambda40 = new androidx.compose.runtime.internal.a(-1309504330, ComposableSingletons$HomeScreenKt$lambda_40$1.INSTANCE, false);

}
