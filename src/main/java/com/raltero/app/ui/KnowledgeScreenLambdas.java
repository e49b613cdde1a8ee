/*
 * Builds fifty public static final fields that other code reads by name. The static block takes
 * the INSTANCE of each numbered ComposableSingletons$KnowledgeScreenKt$lambda_N$1 class and passes
 * it, together with an integer literal and false, to a new androidx.compose.runtime.internal.a.
 * The class is abstract and has no instance members, so it serves only to hold these fields.
 * Nothing is computed when a field is read, and every caller gets the same object for a given
 * field. The first read of any field runs the whole static block, so all fifty lambda classes get
 * initialized at that moment, not only the one being asked for.
 */
package com.raltero.app.ui;

/** Holds the composable lambda singletons of the knowledge screen. */
public abstract class KnowledgeScreenLambdas {
    /**
     * The fields are declared in string order of their names (1, 10, 11, …, 19, 2, 20, …), not in
     * numeric order. The static block assigns them from 1 to 50, so a field's position in this
     * list says nothing about when it is set.
     */
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda1;
    /**
     * The numeric suffix ties a field to its lambda class: knowledgeScreenLambda10 receives
     * lambda_10$1. The pairing goes by number, not by where the line sits, so a new entry must
     * keep the same suffix in both the field name and the class name.
     */
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda10;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda11;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda12;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda13;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda14;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda15;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda16;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda17;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda18;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda19;
    /**
     * This field sits after 19 because of the string sort. Under the same order, a field numbered
     * 51 would go between 50 and 6.
     */
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda2;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda20;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda21;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda22;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda23;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda24;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda25;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda26;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda27;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda28;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda29;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda3;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda30;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda31;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda32;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda33;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda34;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda35;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda36;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda37;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda38;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda39;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda4;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda40;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda41;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda42;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda43;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda44;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda45;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda46;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda47;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda48;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda49;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda5;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda50;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda6;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda7;
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda8;
    /**
     * Because these fields are final, each must be assigned exactly once in the static block. The
     * compiler rejects the class if any of the fifty assignments is removed or duplicated.
     */
    public static final androidx.compose.runtime.internal.a knowledgeScreenLambda9;

    static {
        // Reading INSTANCE through the class name initializes that lambda class the first time it
        // happens, so this block initializes the lambda classes in order from 1 to 50. If any of
        // them throws during initialization, the error leaves this block. After that, every later
        // access to this class fails with NoClassDefFoundError, including reads of fields that had
        // already been assigned.
        ComposableSingletons$KnowledgeScreenKt$lambda_1$1 lambda1 = ComposableSingletons$KnowledgeScreenKt$lambda_1$1.INSTANCE;
        // The integer and the false are literals written into the call, and this class neither
        // computes nor checks them. Editing one entry therefore never changes any other field.
        knowledgeScreenLambda1 = new androidx.compose.runtime.internal.a(-195290403, lambda1, false);
        // Each local variable holds an instance only for the next line, and each pair of lines
        // stands on its own. Reordering the pairs changes only the order in which the lambda
        // classes are initialized.
        ComposableSingletons$KnowledgeScreenKt$lambda_2$1 lambda2 = ComposableSingletons$KnowledgeScreenKt$lambda_2$1.INSTANCE;
        knowledgeScreenLambda2 = new androidx.compose.runtime.internal.a(2100816798, lambda2, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_3$1 lambda3 = ComposableSingletons$KnowledgeScreenKt$lambda_3$1.INSTANCE;
        knowledgeScreenLambda3 = new androidx.compose.runtime.internal.a(-686833782, lambda3, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_4$1 lambda4 = ComposableSingletons$KnowledgeScreenKt$lambda_4$1.INSTANCE;
        knowledgeScreenLambda4 = new androidx.compose.runtime.internal.a(-1509429567, lambda4, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_5$1 lambda5 = ComposableSingletons$KnowledgeScreenKt$lambda_5$1.INSTANCE;
        knowledgeScreenLambda5 = new androidx.compose.runtime.internal.a(-306193345, lambda5, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_6$1 lambda6 = ComposableSingletons$KnowledgeScreenKt$lambda_6$1.INSTANCE;
        knowledgeScreenLambda6 = new androidx.compose.runtime.internal.a(2030088957, lambda6, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_7$1 lambda7 = ComposableSingletons$KnowledgeScreenKt$lambda_7$1.INSTANCE;
        knowledgeScreenLambda7 = new androidx.compose.runtime.internal.a(1944958207, lambda7, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_8$1 lambda8 = ComposableSingletons$KnowledgeScreenKt$lambda_8$1.INSTANCE;
        knowledgeScreenLambda8 = new androidx.compose.runtime.internal.a(-1855702949, lambda8, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_9$1 lambda9 = ComposableSingletons$KnowledgeScreenKt$lambda_9$1.INSTANCE;
        knowledgeScreenLambda9 = new androidx.compose.runtime.internal.a(-1028662430, lambda9, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_10$1 lambda10 = ComposableSingletons$KnowledgeScreenKt$lambda_10$1.INSTANCE;
        knowledgeScreenLambda10 = new androidx.compose.runtime.internal.a(-2094325506, lambda10, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_11$1 lambda11 = ComposableSingletons$KnowledgeScreenKt$lambda_11$1.INSTANCE;
        knowledgeScreenLambda11 = new androidx.compose.runtime.internal.a(765440957, lambda11, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_12$1 lambda12 = ComposableSingletons$KnowledgeScreenKt$lambda_12$1.INSTANCE;
        knowledgeScreenLambda12 = new androidx.compose.runtime.internal.a(1958944477, lambda12, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_13$1 lambda13 = ComposableSingletons$KnowledgeScreenKt$lambda_13$1.INSTANCE;
        knowledgeScreenLambda13 = new androidx.compose.runtime.internal.a(548533373, lambda13, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_14$1 lambda14 = ComposableSingletons$KnowledgeScreenKt$lambda_14$1.INSTANCE;
        knowledgeScreenLambda14 = new androidx.compose.runtime.internal.a(-1915369803, lambda14, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_15$1 lambda15 = ComposableSingletons$KnowledgeScreenKt$lambda_15$1.INSTANCE;
        knowledgeScreenLambda15 = new androidx.compose.runtime.internal.a(542239782, lambda15, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_16$1 lambda16 = ComposableSingletons$KnowledgeScreenKt$lambda_16$1.INSTANCE;
        knowledgeScreenLambda16 = new androidx.compose.runtime.internal.a(-710311208, lambda16, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_17$1 lambda17 = ComposableSingletons$KnowledgeScreenKt$lambda_17$1.INSTANCE;
        knowledgeScreenLambda17 = new androidx.compose.runtime.internal.a(-2097672370, lambda17, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_18$1 lambda18 = ComposableSingletons$KnowledgeScreenKt$lambda_18$1.INSTANCE;
        knowledgeScreenLambda18 = new androidx.compose.runtime.internal.a(-2078131248, lambda18, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_19$1 lambda19 = ComposableSingletons$KnowledgeScreenKt$lambda_19$1.INSTANCE;
        knowledgeScreenLambda19 = new androidx.compose.runtime.internal.a(873543573, lambda19, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_20$1 lambda20 = ComposableSingletons$KnowledgeScreenKt$lambda_20$1.INSTANCE;
        knowledgeScreenLambda20 = new androidx.compose.runtime.internal.a(147309181, lambda20, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_21$1 lambda21 = ComposableSingletons$KnowledgeScreenKt$lambda_21$1.INSTANCE;
        knowledgeScreenLambda21 = new androidx.compose.runtime.internal.a(436128571, lambda21, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_22$1 lambda22 = ComposableSingletons$KnowledgeScreenKt$lambda_22$1.INSTANCE;
        knowledgeScreenLambda22 = new androidx.compose.runtime.internal.a(1575724182, lambda22, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_23$1 lambda23 = ComposableSingletons$KnowledgeScreenKt$lambda_23$1.INSTANCE;
        // Negative literals like this one are passed unchanged; this class applies no sign or
        // range check to the first argument.
        knowledgeScreenLambda23 = new androidx.compose.runtime.internal.a(-233506715, lambda23, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_24$1 lambda24 = ComposableSingletons$KnowledgeScreenKt$lambda_24$1.INSTANCE;
        knowledgeScreenLambda24 = new androidx.compose.runtime.internal.a(-791490778, lambda24, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_25$1 lambda25 = ComposableSingletons$KnowledgeScreenKt$lambda_25$1.INSTANCE;
        knowledgeScreenLambda25 = new androidx.compose.runtime.internal.a(99677710, lambda25, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_26$1 lambda26 = ComposableSingletons$KnowledgeScreenKt$lambda_26$1.INSTANCE;
        knowledgeScreenLambda26 = new androidx.compose.runtime.internal.a(747905167, lambda26, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_27$1 lambda27 = ComposableSingletons$KnowledgeScreenKt$lambda_27$1.INSTANCE;
        knowledgeScreenLambda27 = new androidx.compose.runtime.internal.a(-1713804536, lambda27, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_28$1 lambda28 = ComposableSingletons$KnowledgeScreenKt$lambda_28$1.INSTANCE;
        knowledgeScreenLambda28 = new androidx.compose.runtime.internal.a(2137285155, lambda28, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_29$1 lambda29 = ComposableSingletons$KnowledgeScreenKt$lambda_29$1.INSTANCE;
        knowledgeScreenLambda29 = new androidx.compose.runtime.internal.a(-1794937331, lambda29, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_30$1 lambda30 = ComposableSingletons$KnowledgeScreenKt$lambda_30$1.INSTANCE;
        knowledgeScreenLambda30 = new androidx.compose.runtime.internal.a(-802579914, lambda30, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_31$1 lambda31 = ComposableSingletons$KnowledgeScreenKt$lambda_31$1.INSTANCE;
        knowledgeScreenLambda31 = new androidx.compose.runtime.internal.a(145414954, lambda31, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_32$1 lambda32 = ComposableSingletons$KnowledgeScreenKt$lambda_32$1.INSTANCE;
        knowledgeScreenLambda32 = new androidx.compose.runtime.internal.a(1655436779, lambda32, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_33$1 lambda33 = ComposableSingletons$KnowledgeScreenKt$lambda_33$1.INSTANCE;
        knowledgeScreenLambda33 = new androidx.compose.runtime.internal.a(1021295827, lambda33, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_34$1 lambda34 = ComposableSingletons$KnowledgeScreenKt$lambda_34$1.INSTANCE;
        knowledgeScreenLambda34 = new androidx.compose.runtime.internal.a(453323604, lambda34, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_35$1 lambda35 = ComposableSingletons$KnowledgeScreenKt$lambda_35$1.INSTANCE;
        knowledgeScreenLambda35 = new androidx.compose.runtime.internal.a(607972142, lambda35, false);
        // A thread that touches this class while another thread is still running the block waits
        // for the block to finish, so it never sees a field that is still null. The exception is
        // code that the block itself reaches on the same thread. For example, a lambda class
        // initializer that read back a field here would see null for every field not yet assigned.
        ComposableSingletons$KnowledgeScreenKt$lambda_36$1 lambda36 = ComposableSingletons$KnowledgeScreenKt$lambda_36$1.INSTANCE;
        knowledgeScreenLambda36 = new androidx.compose.runtime.internal.a(-1432702963, lambda36, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_37$1 lambda37 = ComposableSingletons$KnowledgeScreenKt$lambda_37$1.INSTANCE;
        knowledgeScreenLambda37 = new androidx.compose.runtime.internal.a(-1236364763, lambda37, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_38$1 lambda38 = ComposableSingletons$KnowledgeScreenKt$lambda_38$1.INSTANCE;
        knowledgeScreenLambda38 = new androidx.compose.runtime.internal.a(474913604, lambda38, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_39$1 lambda39 = ComposableSingletons$KnowledgeScreenKt$lambda_39$1.INSTANCE;
        knowledgeScreenLambda39 = new androidx.compose.runtime.internal.a(-436790234, lambda39, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_40$1 lambda40 = ComposableSingletons$KnowledgeScreenKt$lambda_40$1.INSTANCE;
        knowledgeScreenLambda40 = new androidx.compose.runtime.internal.a(1274488133, lambda40, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_41$1 lambda41 = ComposableSingletons$KnowledgeScreenKt$lambda_41$1.INSTANCE;
        knowledgeScreenLambda41 = new androidx.compose.runtime.internal.a(362784295, lambda41, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_42$1 lambda42 = ComposableSingletons$KnowledgeScreenKt$lambda_42$1.INSTANCE;
        knowledgeScreenLambda42 = new androidx.compose.runtime.internal.a(1162358824, lambda42, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_43$1 lambda43 = ComposableSingletons$KnowledgeScreenKt$lambda_43$1.INSTANCE;
        knowledgeScreenLambda43 = new androidx.compose.runtime.internal.a(1961933353, lambda43, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_44$1 lambda44 = ComposableSingletons$KnowledgeScreenKt$lambda_44$1.INSTANCE;
        knowledgeScreenLambda44 = new androidx.compose.runtime.internal.a(-621755576, lambda44, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_45$1 lambda45 = ComposableSingletons$KnowledgeScreenKt$lambda_45$1.INSTANCE;
        knowledgeScreenLambda45 = new androidx.compose.runtime.internal.a(-1465983941, lambda45, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_46$1 lambda46 = ComposableSingletons$KnowledgeScreenKt$lambda_46$1.INSTANCE;
        knowledgeScreenLambda46 = new androidx.compose.runtime.internal.a(-1273052740, lambda46, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_47$1 lambda47 = ComposableSingletons$KnowledgeScreenKt$lambda_47$1.INSTANCE;
        knowledgeScreenLambda47 = new androidx.compose.runtime.internal.a(1420838564, lambda47, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_48$1 lambda48 = ComposableSingletons$KnowledgeScreenKt$lambda_48$1.INSTANCE;
        knowledgeScreenLambda48 = new androidx.compose.runtime.internal.a(2144128997, lambda48, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_49$1 lambda49 = ComposableSingletons$KnowledgeScreenKt$lambda_49$1.INSTANCE;
        knowledgeScreenLambda49 = new androidx.compose.runtime.internal.a(1206009411, lambda49, false);
        ComposableSingletons$KnowledgeScreenKt$lambda_50$1 lambda50 = ComposableSingletons$KnowledgeScreenKt$lambda_50$1.INSTANCE;
        // This is the last assignment. Once the block finishes, the class counts as initialized,
        // and all fifty fields hold non-null objects for every thread that reads them afterwards.
        knowledgeScreenLambda50 = new androidx.compose.runtime.internal.a(1929299844, lambda50, false);
    }
}
