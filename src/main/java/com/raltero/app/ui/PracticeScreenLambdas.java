/*
 * Holds 63 public static final instances of a, named composableLambda1 through composableLambda63,
 * and builds each one once when this class is first initialized. Every declaration passes three
 * arguments: an int literal, the INSTANCE singleton of the lambda class whose number matches the
 * field's number, and false. The class is abstract and has no methods or state of its own that can
 * change, so callers only read these fields through the class name. The initializers run top to
 * bottom, and if any one of them throws, initialization of the whole class fails.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/** Shared composable lambda instances for the practice screen. */
public abstract class PracticeScreenLambdas {

    /**
     * Reading any field of this class initializes the class, which builds all 63 objects in
     * declaration order. For example, touching composableLambda40 first still builds
     * composableLambda1 through composableLambda63. Reading INSTANCE here also initializes
     * ComposableSingletons$PracticeScreenKt$lambda_1$1 if that has not happened yet.
     */
    public static final a composableLambda1 = new a(
            1965154372, ComposableSingletons$PracticeScreenKt$lambda_1$1.INSTANCE, false);
    /**
     * Negative keys such as -1106797941 are ordinary int literals inside the int range, so they
     * need no suffix or cast. They are passed to a unchanged.
     */
    public static final a composableLambda2 = new a(
            -1106797941, ComposableSingletons$PracticeScreenKt$lambda_2$1.INSTANCE, false);
    public static final a composableLambda3 = new a(
            -176328232, ComposableSingletons$PracticeScreenKt$lambda_3$1.INSTANCE, false);
    public static final a composableLambda4 = new a(
            -1703349159, ComposableSingletons$PracticeScreenKt$lambda_4$1.INSTANCE, false);
    public static final a composableLambda5 = new a(
            -654662937, ComposableSingletons$PracticeScreenKt$lambda_5$1.INSTANCE, false);
    public static final a composableLambda6 = new a(
            972299262, ComposableSingletons$PracticeScreenKt$lambda_6$1.INSTANCE, false);
    public static final a composableLambda7 = new a(
            164259119, ComposableSingletons$PracticeScreenKt$lambda_7$1.INSTANCE, false);
    public static final a composableLambda8 = new a(
            -1788409630, ComposableSingletons$PracticeScreenKt$lambda_8$1.INSTANCE, false);
    public static final a composableLambda9 = new a(
            -133265552, ComposableSingletons$PracticeScreenKt$lambda_9$1.INSTANCE, false);
    /**
     * The field number, the int literal and the lambda class number sit together on one
     * declaration. For example, field 10 takes 614641499 and lambda_10$1.INSTANCE. A new field
     * needs its own line of this shape with its own int and lambda class. Swapping only the int
     * literals between two lines changes which int each lambda is built with.
     */
    public static final a composableLambda10 = new a(
            614641499, ComposableSingletons$PracticeScreenKt$lambda_10$1.INSTANCE, false);
    public static final a composableLambda11 = new a(
            -755546466, ComposableSingletons$PracticeScreenKt$lambda_11$1.INSTANCE, false);
    public static final a composableLambda12 = new a(
            700012972, ComposableSingletons$PracticeScreenKt$lambda_12$1.INSTANCE, false);
    public static final a composableLambda13 = new a(
            -1490380115, ComposableSingletons$PracticeScreenKt$lambda_13$1.INSTANCE, false);
    public static final a composableLambda14 = new a(
            -1019023765, ComposableSingletons$PracticeScreenKt$lambda_14$1.INSTANCE, false);
    public static final a composableLambda15 = new a(
            520602438, ComposableSingletons$PracticeScreenKt$lambda_15$1.INSTANCE, false);
    public static final a composableLambda16 = new a(
            -1951411051, ComposableSingletons$PracticeScreenKt$lambda_16$1.INSTANCE, false);
    public static final a composableLambda17 = new a(
            -2074207753, ComposableSingletons$PracticeScreenKt$lambda_17$1.INSTANCE, false);
    public static final a composableLambda18 = new a(
            1822046776, ComposableSingletons$PracticeScreenKt$lambda_18$1.INSTANCE, false);
    public static final a composableLambda19 = new a(
            1423334009, ComposableSingletons$PracticeScreenKt$lambda_19$1.INSTANCE, false);
    public static final a composableLambda20 = new a(
            1659859347, ComposableSingletons$PracticeScreenKt$lambda_20$1.INSTANCE, false);
    public static final a composableLambda21 = new a(
            1526155284, ComposableSingletons$PracticeScreenKt$lambda_21$1.INSTANCE, false);
    public static final a composableLambda22 = new a(
            1392451221, ComposableSingletons$PracticeScreenKt$lambda_22$1.INSTANCE, false);
    public static final a composableLambda23 = new a(
            -71092996, ComposableSingletons$PracticeScreenKt$lambda_23$1.INSTANCE, false);
    public static final a composableLambda24 = new a(
            288321341, ComposableSingletons$PracticeScreenKt$lambda_24$1.INSTANCE, false);
    public static final a composableLambda25 = new a(
            647735678, ComposableSingletons$PracticeScreenKt$lambda_25$1.INSTANCE, false);
    public static final a composableLambda26 = new a(
            1454832928, ComposableSingletons$PracticeScreenKt$lambda_26$1.INSTANCE, false);
    public static final a composableLambda27 = new a(
            543953185, ComposableSingletons$PracticeScreenKt$lambda_27$1.INSTANCE, false);
    /**
     * Because the field is final, every read returns the same object to every caller. Reference
     * comparisons therefore see one identity per field for as long as this class stays loaded.
     */
    public static final a composableLambda28 = new a(
            -366926558, ComposableSingletons$PracticeScreenKt$lambda_28$1.INSTANCE, false);
    public static final a composableLambda29 = new a(
            1028349920, ComposableSingletons$PracticeScreenKt$lambda_29$1.INSTANCE, false);
    public static final a composableLambda30 = new a(
            914739425, ComposableSingletons$PracticeScreenKt$lambda_30$1.INSTANCE, false);
    public static final a composableLambda31 = new a(
            -46958118, ComposableSingletons$PracticeScreenKt$lambda_31$1.INSTANCE, false);
    public static final a composableLambda32 = new a(
            -300809000, ComposableSingletons$PracticeScreenKt$lambda_32$1.INSTANCE, false);
    public static final a composableLambda33 = new a(
            -1739803124, ComposableSingletons$PracticeScreenKt$lambda_33$1.INSTANCE, false);
    /**
     * As in every other declaration in this class, the third constructor argument is the literal
     * false. No field here passes true.
     */
    public static final a composableLambda34 = new a(
            17763775, ComposableSingletons$PracticeScreenKt$lambda_34$1.INSTANCE, false);
    public static final a composableLambda35 = new a(
            -1276086009, ComposableSingletons$PracticeScreenKt$lambda_35$1.INSTANCE, false);
    public static final a composableLambda36 = new a(
            -1912640631, ComposableSingletons$PracticeScreenKt$lambda_36$1.INSTANCE, false);
    public static final a composableLambda37 = new a(
            1266710578, ComposableSingletons$PracticeScreenKt$lambda_37$1.INSTANCE, false);
    public static final a composableLambda38 = new a(
            -1695465519, ComposableSingletons$PracticeScreenKt$lambda_38$1.INSTANCE, false);
    public static final a composableLambda39 = new a(
            -860633595, ComposableSingletons$PracticeScreenKt$lambda_39$1.INSTANCE, false);
    public static final a composableLambda40 = new a(
            528296056, ComposableSingletons$PracticeScreenKt$lambda_40$1.INSTANCE, false);
    public static final a composableLambda41 = new a(
            -453263846, ComposableSingletons$PracticeScreenKt$lambda_41$1.INSTANCE, false);
    public static final a composableLambda42 = new a(
            -2031382756, ComposableSingletons$PracticeScreenKt$lambda_42$1.INSTANCE, false);
    public static final a composableLambda43 = new a(
            1863831823, ComposableSingletons$PracticeScreenKt$lambda_43$1.INSTANCE, false);
    public static final a composableLambda44 = new a(
            -1200574891, ComposableSingletons$PracticeScreenKt$lambda_44$1.INSTANCE, false);
    public static final a composableLambda45 = new a(
            -820346689, ComposableSingletons$PracticeScreenKt$lambda_45$1.INSTANCE, false);
    public static final a composableLambda46 = new a(
            -1996870616, ComposableSingletons$PracticeScreenKt$lambda_46$1.INSTANCE, false);
    /**
     * If the lambda class named here failed its own static initialization, reading INSTANCE would
     * throw. This class would then fail with ExceptionInInitializerError, and later reads of any
     * of its fields would throw NoClassDefFoundError rather than return null.
     */
    public static final a composableLambda47 = new a(
            -59721014, ComposableSingletons$PracticeScreenKt$lambda_47$1.INSTANCE, false);
    public static final a composableLambda48 = new a(
            -229339956, ComposableSingletons$PracticeScreenKt$lambda_48$1.INSTANCE, false);
    public static final a composableLambda49 = new a(
            1017513553, ComposableSingletons$PracticeScreenKt$lambda_49$1.INSTANCE, false);
    public static final a composableLambda50 = new a(
            -1376430655, ComposableSingletons$PracticeScreenKt$lambda_50$1.INSTANCE, false);
    public static final a composableLambda51 = new a(
            -587960460, ComposableSingletons$PracticeScreenKt$lambda_51$1.INSTANCE, false);
    public static final a composableLambda52 = new a(
            -2094150932, ComposableSingletons$PracticeScreenKt$lambda_52$1.INSTANCE, false);
    public static final a composableLambda53 = new a(
            -1745206453, ComposableSingletons$PracticeScreenKt$lambda_53$1.INSTANCE, false);
    public static final a composableLambda54 = new a(
            -1024647110, ComposableSingletons$PracticeScreenKt$lambda_54$1.INSTANCE, false);
    public static final a composableLambda55 = new a(
            -49992077, ComposableSingletons$PracticeScreenKt$lambda_55$1.INSTANCE, false);
    public static final a composableLambda56 = new a(
            583480561, ComposableSingletons$PracticeScreenKt$lambda_56$1.INSTANCE, false);
    public static final a composableLambda57 = new a(
            -658556130, ComposableSingletons$PracticeScreenKt$lambda_57$1.INSTANCE, false);
    public static final a composableLambda58 = new a(
            69590490, ComposableSingletons$PracticeScreenKt$lambda_58$1.INSTANCE, false);
    public static final a composableLambda59 = new a(
            986204632, ComposableSingletons$PracticeScreenKt$lambda_59$1.INSTANCE, false);
    public static final a composableLambda60 = new a(
            262725482, ComposableSingletons$PracticeScreenKt$lambda_60$1.INSTANCE, false);
    public static final a composableLambda61 = new a(
            -1629083325, ComposableSingletons$PracticeScreenKt$lambda_61$1.INSTANCE, false);
    public static final a composableLambda62 = new a(
            1156498976, ComposableSingletons$PracticeScreenKt$lambda_62$1.INSTANCE, false);
    /**
     * This is the last of the 63 declarations, so once its initializer finishes, every field in
     * the class holds an object. While initialization is still under way, a field whose line has
     * not run yet still holds null. Code that runs during that window, such as a lambda class
     * initializer reached from an earlier line, would see those later fields as null.
     */
    public static final a composableLambda63 = new a(
            -1988179757, ComposableSingletons$PracticeScreenKt$lambda_63$1.INSTANCE, false);
}
