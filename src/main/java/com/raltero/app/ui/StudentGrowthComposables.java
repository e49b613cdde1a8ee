/*
 * Publishes twenty-three shared holder objects as public static final fields, all built once in a
 * single static initializer. Each holder wraps the singleton INSTANCE of one numbered lambda
 * class, together with its own integer literal and the value false. Code elsewhere reads these
 * fields instead of building holders, so every use of a given field sees the same object for as
 * long as the class stays loaded. The class has only static members and is declared abstract, so
 * it is never instantiated directly.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class StudentGrowthComposables {
    /**
     * The fields are declared in text order of their names (1, 10 to 19, 2, 20 to 23, 3 to 9). The
     * static block assigns them in numeric order instead. Declaration order has no effect on the
     * values, because each blank final gets its value only in that block.
     */
    public static final a studentGrowthLambda_1;
    public static final a studentGrowthLambda_10;
    public static final a studentGrowthLambda_11;
    public static final a studentGrowthLambda_12;
    public static final a studentGrowthLambda_13;
    public static final a studentGrowthLambda_14;
    public static final a studentGrowthLambda_15;
    public static final a studentGrowthLambda_16;
    public static final a studentGrowthLambda_17;
    public static final a studentGrowthLambda_18;
    public static final a studentGrowthLambda_19;
    public static final a studentGrowthLambda_2;
    public static final a studentGrowthLambda_20;
    public static final a studentGrowthLambda_21;
    public static final a studentGrowthLambda_22;
    public static final a studentGrowthLambda_23;
    public static final a studentGrowthLambda_3;
    public static final a studentGrowthLambda_4;
    public static final a studentGrowthLambda_5;
    public static final a studentGrowthLambda_6;
    public static final a studentGrowthLambda_7;
    public static final a studentGrowthLambda_8;
    public static final a studentGrowthLambda_9;

    static {
        // Each pair of lines first reads the lambda class's INSTANCE into a local, then wraps it.
        // The local is used once and exists only to pass that object into the holder.
        ComposableSingletons$StudentGrowthScreenKt$lambda_1$1 lambda1 = ComposableSingletons$StudentGrowthScreenKt$lambda_1$1.INSTANCE;
        // Every holder receives its own integer literal, and all twenty-three literals here are
        // distinct. Keep each literal on the same line as the lambda it is paired with when
        // editing.
        studentGrowthLambda_1 = new a(-1802574673, lambda1, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_2$1 lambda2 = ComposableSingletons$StudentGrowthScreenKt$lambda_2$1.INSTANCE;
        studentGrowthLambda_2 = new a(-1176510480, lambda2, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_3$1 lambda3 = ComposableSingletons$StudentGrowthScreenKt$lambda_3$1.INSTANCE;
        studentGrowthLambda_3 = new a(1945407297, lambda3, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_4$1 lambda4 = ComposableSingletons$StudentGrowthScreenKt$lambda_4$1.INSTANCE;
        studentGrowthLambda_4 = new a(1420301352, lambda4, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_5$1 lambda5 = ComposableSingletons$StudentGrowthScreenKt$lambda_5$1.INSTANCE;
        // The blocks for 5 through 9 follow the same pattern. The fields declared last in the list
        // above are assigned here, in the middle of initialization.
        studentGrowthLambda_5 = new a(-95368097, lambda5, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_6$1 lambda6 = ComposableSingletons$StudentGrowthScreenKt$lambda_6$1.INSTANCE;
        studentGrowthLambda_6 = new a(831386656, lambda6, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_7$1 lambda7 = ComposableSingletons$StudentGrowthScreenKt$lambda_7$1.INSTANCE;
        studentGrowthLambda_7 = new a(-867702999, lambda7, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_8$1 lambda8 = ComposableSingletons$StudentGrowthScreenKt$lambda_8$1.INSTANCE;
        studentGrowthLambda_8 = new a(-429920934, lambda8, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_9$1 lambda9 = ComposableSingletons$StudentGrowthScreenKt$lambda_9$1.INSTANCE;
        studentGrowthLambda_9 = new a(-721613483, lambda9, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_10$1 lambda10 = ComposableSingletons$StudentGrowthScreenKt$lambda_10$1.INSTANCE;
        // From 10 on, the numbers are two digits. The fields declared right after the first one
        // above are filled here, again without regard to declaration order.
        studentGrowthLambda_10 = new a(-2112094493, lambda10, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_11$1 lambda11 = ComposableSingletons$StudentGrowthScreenKt$lambda_11$1.INSTANCE;
        studentGrowthLambda_11 = new a(-247931487, lambda11, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_12$1 lambda12 = ComposableSingletons$StudentGrowthScreenKt$lambda_12$1.INSTANCE;
        studentGrowthLambda_12 = new a(1876359780, lambda12, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_13$1 lambda13 = ComposableSingletons$StudentGrowthScreenKt$lambda_13$1.INSTANCE;
        studentGrowthLambda_13 = new a(-386711332, lambda13, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_14$1 lambda14 = ComposableSingletons$StudentGrowthScreenKt$lambda_14$1.INSTANCE;
        studentGrowthLambda_14 = new a(-206339490, lambda14, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_15$1 lambda15 = ComposableSingletons$StudentGrowthScreenKt$lambda_15$1.INSTANCE;
        studentGrowthLambda_15 = new a(-1616545892, lambda15, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_16$1 lambda16 = ComposableSingletons$StudentGrowthScreenKt$lambda_16$1.INSTANCE;
        studentGrowthLambda_16 = new a(-1258744253, lambda16, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_17$1 lambda17 = ComposableSingletons$StudentGrowthScreenKt$lambda_17$1.INSTANCE;
        // Each assignment happens once during class initialization. The fields are final, so no
        // later code can swap a holder for another.
        studentGrowthLambda_17 = new a(773764571, lambda17, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_18$1 lambda18 = ComposableSingletons$StudentGrowthScreenKt$lambda_18$1.INSTANCE;
        studentGrowthLambda_18 = new a(-144496686, lambda18, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_19$1 lambda19 = ComposableSingletons$StudentGrowthScreenKt$lambda_19$1.INSTANCE;
        studentGrowthLambda_19 = new a(-1241141712, lambda19, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_20$1 lambda20 = ComposableSingletons$StudentGrowthScreenKt$lambda_20$1.INSTANCE;
        // Holders 20 and 21 are built consecutively with different literals, like every other pair
        // in the block.
        studentGrowthLambda_20 = new a(-68383170, lambda20, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_21$1 lambda21 = ComposableSingletons$StudentGrowthScreenKt$lambda_21$1.INSTANCE;
        studentGrowthLambda_21 = new a(-68248495, lambda21, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_22$1 lambda22 = ComposableSingletons$StudentGrowthScreenKt$lambda_22$1.INSTANCE;
        studentGrowthLambda_22 = new a(-116753098, lambda22, false);
        ComposableSingletons$StudentGrowthScreenKt$lambda_23$1 lambda23 = ComposableSingletons$StudentGrowthScreenKt$lambda_23$1.INSTANCE;
        // After this assignment all twenty-three fields are set, and class initialization finishes
        // with no field left null.
        studentGrowthLambda_23 = new a(1530429491, lambda23, false);
    }
}
