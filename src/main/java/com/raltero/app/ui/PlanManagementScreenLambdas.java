/*
 * Holds thirty-seven shared wrappers for the PlanManagementScreen lambdas, all built in one pass
 * by the static initializer when the class is first initialized. Each field lambdaN takes the
 * INSTANCE of the class numbered lambda_N, an int of its own and false, so every reader of a field
 * sees one object for as long as the class stays loaded. Screen code reads these fields directly,
 * and nothing here holds changing state.
 */
package com.raltero.app.ui;

/**
 * The class is abstract with only static members, so it is never instantiated.
 */
public abstract class PlanManagementScreenLambdas {
    /**
     * Fields are declared in the text order of their names (lambda1, lambda10, lambda11 … lambda2,
     * lambda20 …), while the initializer assigns them in numeric order. Because all assignments
     * sit in the static block, declaration order has no effect on which value a field gets.
     */
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda10;
    public static final androidx.compose.runtime.internal.a lambda11;
    public static final androidx.compose.runtime.internal.a lambda12;
    public static final androidx.compose.runtime.internal.a lambda13;
    public static final androidx.compose.runtime.internal.a lambda14;
    public static final androidx.compose.runtime.internal.a lambda15;
    public static final androidx.compose.runtime.internal.a lambda16;
    public static final androidx.compose.runtime.internal.a lambda17;
    public static final androidx.compose.runtime.internal.a lambda18;
    public static final androidx.compose.runtime.internal.a lambda19;
    /**
     * lambda2 sits after lambda19 because of that text ordering, so find a field by its name, not
     * by its position.
     */
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda20;
    public static final androidx.compose.runtime.internal.a lambda21;
    public static final androidx.compose.runtime.internal.a lambda22;
    public static final androidx.compose.runtime.internal.a lambda23;
    public static final androidx.compose.runtime.internal.a lambda24;
    public static final androidx.compose.runtime.internal.a lambda25;
    public static final androidx.compose.runtime.internal.a lambda26;
    public static final androidx.compose.runtime.internal.a lambda27;
    public static final androidx.compose.runtime.internal.a lambda28;
    public static final androidx.compose.runtime.internal.a lambda29;
    /**
     * lambda3 follows lambda29, and lambda4 through lambda9 come after lambda37, for the same
     * reason.
     */
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda30;
    public static final androidx.compose.runtime.internal.a lambda31;
    public static final androidx.compose.runtime.internal.a lambda32;
    public static final androidx.compose.runtime.internal.a lambda33;
    public static final androidx.compose.runtime.internal.a lambda34;
    public static final androidx.compose.runtime.internal.a lambda35;
    public static final androidx.compose.runtime.internal.a lambda36;
    public static final androidx.compose.runtime.internal.a lambda37;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;
    public static final androidx.compose.runtime.internal.a lambda7;
    public static final androidx.compose.runtime.internal.a lambda8;
    public static final androidx.compose.runtime.internal.a lambda9;

    static {
        // Each pair of lines reads one class's INSTANCE into a local and wraps it. For example,
        // lambda1 gets lambda_1's INSTANCE with -1596220099.
        ComposableSingletons$PlanManagementScreenKt$lambda_1$1 lambda1Impl = ComposableSingletons$PlanManagementScreenKt$lambda_1$1.INSTANCE;
        lambda1 = new androidx.compose.runtime.internal.a(-1596220099, lambda1Impl, false);
        // If any INSTANCE read in this block throws, initialization stops there, and the whole
        // class becomes unusable, not just the later fields.
        ComposableSingletons$PlanManagementScreenKt$lambda_2$1 lambda2Impl = ComposableSingletons$PlanManagementScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(322340926, lambda2Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_3$1 lambda3Impl = ComposableSingletons$PlanManagementScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(-34331825, lambda3Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_4$1 lambda4Impl = ComposableSingletons$PlanManagementScreenKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(-243032996, lambda4Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_5$1 lambda5Impl = ComposableSingletons$PlanManagementScreenKt$lambda_5$1.INSTANCE;
        lambda5 = new androidx.compose.runtime.internal.a(-227392306, lambda5Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_6$1 lambda6Impl = ComposableSingletons$PlanManagementScreenKt$lambda_6$1.INSTANCE;
        lambda6 = new androidx.compose.runtime.internal.a(-816416786, lambda6Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_7$1 lambda7Impl = ComposableSingletons$PlanManagementScreenKt$lambda_7$1.INSTANCE;
        lambda7 = new androidx.compose.runtime.internal.a(-693135120, lambda7Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_8$1 lambda8Impl = ComposableSingletons$PlanManagementScreenKt$lambda_8$1.INSTANCE;
        lambda8 = new androidx.compose.runtime.internal.a(1428428789, lambda8Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_9$1 lambda9Impl = ComposableSingletons$PlanManagementScreenKt$lambda_9$1.INSTANCE;
        lambda9 = new androidx.compose.runtime.internal.a(-657414026, lambda9Impl, false);
        // The double-digit entries start here. They are still assigned in numeric order, even
        // though their fields were declared before lambda2.
        ComposableSingletons$PlanManagementScreenKt$lambda_10$1 lambda10Impl = ComposableSingletons$PlanManagementScreenKt$lambda_10$1.INSTANCE;
        lambda10 = new androidx.compose.runtime.internal.a(-1379547156, lambda10Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_11$1 lambda11Impl = ComposableSingletons$PlanManagementScreenKt$lambda_11$1.INSTANCE;
        lambda11 = new androidx.compose.runtime.internal.a(1268458403, lambda11Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_12$1 lambda12Impl = ComposableSingletons$PlanManagementScreenKt$lambda_12$1.INSTANCE;
        lambda12 = new androidx.compose.runtime.internal.a(-966586396, lambda12Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_13$1 lambda13Impl = ComposableSingletons$PlanManagementScreenKt$lambda_13$1.INSTANCE;
        lambda13 = new androidx.compose.runtime.internal.a(-99495221, lambda13Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_14$1 lambda14Impl = ComposableSingletons$PlanManagementScreenKt$lambda_14$1.INSTANCE;
        lambda14 = new androidx.compose.runtime.internal.a(257441538, lambda14Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_15$1 lambda15Impl = ComposableSingletons$PlanManagementScreenKt$lambda_15$1.INSTANCE;
        lambda15 = new androidx.compose.runtime.internal.a(-136962301, lambda15Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_16$1 lambda16Impl = ComposableSingletons$PlanManagementScreenKt$lambda_16$1.INSTANCE;
        lambda16 = new androidx.compose.runtime.internal.a(299491195, lambda16Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_17$1 lambda17Impl = ComposableSingletons$PlanManagementScreenKt$lambda_17$1.INSTANCE;
        lambda17 = new androidx.compose.runtime.internal.a(-1548584180, lambda17Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_18$1 lambda18Impl = ComposableSingletons$PlanManagementScreenKt$lambda_18$1.INSTANCE;
        lambda18 = new androidx.compose.runtime.internal.a(252942134, lambda18Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_19$1 lambda19Impl = ComposableSingletons$PlanManagementScreenKt$lambda_19$1.INSTANCE;
        lambda19 = new androidx.compose.runtime.internal.a(-502789537, lambda19Impl, false);
        // lambda20 onward follows the same pattern. Every field must be assigned exactly once in
        // this block, because a static final field left unset or set twice won't compile.
        ComposableSingletons$PlanManagementScreenKt$lambda_20$1 lambda20Impl = ComposableSingletons$PlanManagementScreenKt$lambda_20$1.INSTANCE;
        lambda20 = new androidx.compose.runtime.internal.a(1751502654, lambda20Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_21$1 lambda21Impl = ComposableSingletons$PlanManagementScreenKt$lambda_21$1.INSTANCE;
        lambda21 = new androidx.compose.runtime.internal.a(1729157785, lambda21Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_22$1 lambda22Impl = ComposableSingletons$PlanManagementScreenKt$lambda_22$1.INSTANCE;
        lambda22 = new androidx.compose.runtime.internal.a(-504866750, lambda22Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_23$1 lambda23Impl = ComposableSingletons$PlanManagementScreenKt$lambda_23$1.INSTANCE;
        lambda23 = new androidx.compose.runtime.internal.a(-1472827679, lambda23Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_24$1 lambda24Impl = ComposableSingletons$PlanManagementScreenKt$lambda_24$1.INSTANCE;
        lambda24 = new androidx.compose.runtime.internal.a(-289172451, lambda24Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_25$1 lambda25Impl = ComposableSingletons$PlanManagementScreenKt$lambda_25$1.INSTANCE;
        lambda25 = new androidx.compose.runtime.internal.a(860334843, lambda25Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_26$1 lambda26Impl = ComposableSingletons$PlanManagementScreenKt$lambda_26$1.INSTANCE;
        lambda26 = new androidx.compose.runtime.internal.a(-1955346396, lambda26Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_27$1 lambda27Impl = ComposableSingletons$PlanManagementScreenKt$lambda_27$1.INSTANCE;
        lambda27 = new androidx.compose.runtime.internal.a(-157895933, lambda27Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_28$1 lambda28Impl = ComposableSingletons$PlanManagementScreenKt$lambda_28$1.INSTANCE;
        lambda28 = new androidx.compose.runtime.internal.a(-1180340262, lambda28Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_29$1 lambda29Impl = ComposableSingletons$PlanManagementScreenKt$lambda_29$1.INSTANCE;
        lambda29 = new androidx.compose.runtime.internal.a(298945795, lambda29Impl, false);
        // Keep each int with the lambda it is written beside when moving lines (for example,
        // lambda30 with 2096396258). The values don't follow from the field number.
        ComposableSingletons$PlanManagementScreenKt$lambda_30$1 lambda30Impl = ComposableSingletons$PlanManagementScreenKt$lambda_30$1.INSTANCE;
        lambda30 = new androidx.compose.runtime.internal.a(2096396258, lambda30Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_31$1 lambda31Impl = ComposableSingletons$PlanManagementScreenKt$lambda_31$1.INSTANCE;
        lambda31 = new androidx.compose.runtime.internal.a(1073951929, lambda31Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_32$1 lambda32Impl = ComposableSingletons$PlanManagementScreenKt$lambda_32$1.INSTANCE;
        lambda32 = new androidx.compose.runtime.internal.a(-1741729310, lambda32Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_33$1 lambda33Impl = ComposableSingletons$PlanManagementScreenKt$lambda_33$1.INSTANCE;
        lambda33 = new androidx.compose.runtime.internal.a(55721153, lambda33Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_34$1 lambda34Impl = ComposableSingletons$PlanManagementScreenKt$lambda_34$1.INSTANCE;
        lambda34 = new androidx.compose.runtime.internal.a(-698230221, lambda34Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_35$1 lambda35Impl = ComposableSingletons$PlanManagementScreenKt$lambda_35$1.INSTANCE;
        lambda35 = new androidx.compose.runtime.internal.a(-1044641406, lambda35Impl, false);
        ComposableSingletons$PlanManagementScreenKt$lambda_36$1 lambda36Impl = ComposableSingletons$PlanManagementScreenKt$lambda_36$1.INSTANCE;
        lambda36 = new androidx.compose.runtime.internal.a(2034474423, lambda36Impl, false);
        // This is the last entry. Adding a lambda38 needs a new field declaration, a new pair of
        // lines here, and a matching numbered class that exposes an INSTANCE.
        ComposableSingletons$PlanManagementScreenKt$lambda_37$1 lambda37Impl = ComposableSingletons$PlanManagementScreenKt$lambda_37$1.INSTANCE;
        lambda37 = new androidx.compose.runtime.internal.a(1732078369, lambda37Impl, false);
    }
}
