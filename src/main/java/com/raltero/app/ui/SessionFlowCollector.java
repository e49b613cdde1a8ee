/*
 * Exposes 72 public static final fields, each built once during class initialization by passing an
 * int, the shared INSTANCE of one numbered lambda class, and false to the
 * androidx.compose.runtime.internal.a constructor. The class has no methods and no mutable state;
 * callers only read these fields statically, and every field is assigned exactly once and never
 * reassigned. Because the class is abstract, the fields are reached through the class name rather
 * than through an instance.
 */
package com.raltero.app.ui;

/**
 * Holds the composable lambda singletons used by the session screen.
 */
public abstract class SessionFlowCollector {

    /**
     * Does nothing beyond the implicit super call; since the class is abstract, this constructor
     * can only run as part of creating a subclass instance, and no instance is needed to read any
     * field below.
     */
    public SessionFlowCollector() {
    }

    /**
     * Static fields are initialized in textual order the first time the class is initialized, so
     * this object is constructed first and sessionScreenLambda72 last. Each initializer takes the
     * same three-argument shape: an int, the INSTANCE of the lambda class with the matching
     * number, and false.
     */
    public static final androidx.compose.runtime.internal.a sessionScreenLambda1 =
            new androidx.compose.runtime.internal.a(-521687046, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_1$1.INSTANCE, false);
    /**
     * The field number always matches the lambda class number, here sessionScreenLambda2 with
     * lambda_2$1; keeping that pairing intact when editing prevents one field from silently
     * wrapping another field's lambda.
     */
    public static final androidx.compose.runtime.internal.a sessionScreenLambda2 =
        new androidx.compose.runtime.internal.a(-105745231, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda3 =
        new androidx.compose.runtime.internal.a(-1003793381, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda4 =
        new androidx.compose.runtime.internal.a(392398654, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda5 =
        new androidx.compose.runtime.internal.a(-1888174859, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda6 =
        new androidx.compose.runtime.internal.a(1533126835, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda7 =
        new androidx.compose.runtime.internal.a(267385230, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda8 =
        new androidx.compose.runtime.internal.a(1978036077, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda9 =
        new androidx.compose.runtime.internal.a(1125103220, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_9$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda10 =
        new androidx.compose.runtime.internal.a(-140638385, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda11 =
        new androidx.compose.runtime.internal.a(1590745207, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda12 =
        new androidx.compose.runtime.internal.a(717079605, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_12$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda13 =
        new androidx.compose.runtime.internal.a(-548662000, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_13$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda14 =
        new androidx.compose.runtime.internal.a(1341207135, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_14$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda15 =
        new androidx.compose.runtime.internal.a(-862230624, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_15$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda16 =
        new androidx.compose.runtime.internal.a(-1201749425, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_16$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda17 =
        new androidx.compose.runtime.internal.a(-499923498, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_17$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda18 =
        new androidx.compose.runtime.internal.a(1332909827, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_18$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda19 =
        new androidx.compose.runtime.internal.a(-1448938181, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_19$1.INSTANCE, false);
    /**
     * These fields hold objects, not compile-time constants, so reading any single one of them
     * triggers initialization of the whole class, which constructs all 72 objects at that moment
     * rather than lazily per field.
     */
    public static final androidx.compose.runtime.internal.a sessionScreenLambda20 =
        new androidx.compose.runtime.internal.a(-1595867046, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_20$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda21 =
        new androidx.compose.runtime.internal.a(-1742795911, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_21$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda22 =
        new androidx.compose.runtime.internal.a(1293080471, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_22$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda23 =
        new androidx.compose.runtime.internal.a(1307035808, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_23$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda24 =
        new androidx.compose.runtime.internal.a(1160106943, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_24$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda25 =
        new androidx.compose.runtime.internal.a(-146449546, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_25$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda26 =
        new androidx.compose.runtime.internal.a(-788763721, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_26$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda27 =
        new androidx.compose.runtime.internal.a(1760038569, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_27$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda28 =
        new androidx.compose.runtime.internal.a(-1598645272, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_28$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda29 =
        new androidx.compose.runtime.internal.a(-24470570, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_29$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda30 =
        new androidx.compose.runtime.internal.a(1800205395, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_30$1.INSTANCE, false);
    /**
     * If loading or initializing any referenced INSTANCE class throws, the class initializer
     * fails: the first access raises ExceptionInInitializerError and every later access to any
     * field of this class raises NoClassDefFoundError, so one broken lambda class makes all 72
     * fields unreachable.
     */
    public static final androidx.compose.runtime.internal.a sessionScreenLambda31 =
        new androidx.compose.runtime.internal.a(-978156356, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_31$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda32 =
        new androidx.compose.runtime.internal.a(-1769204659, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_32$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda33 =
        new androidx.compose.runtime.internal.a(-930813893, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_33$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda34 =
        new androidx.compose.runtime.internal.a(1908403370, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_34$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda35 =
        new androidx.compose.runtime.internal.a(-1471843004, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_35$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda36 =
        new androidx.compose.runtime.internal.a(2009827379, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_36$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda37 =
        new androidx.compose.runtime.internal.a(-5554134, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_37$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda38 =
        new androidx.compose.runtime.internal.a(785536941, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_38$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda39 =
        new androidx.compose.runtime.internal.a(-1196813396, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_39$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda40 =
        new androidx.compose.runtime.internal.a(1841977501, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_40$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda41 =
        new androidx.compose.runtime.internal.a(1953965618, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_41$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda42 =
        new androidx.compose.runtime.internal.a(-708130356, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_42$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda43 =
        new androidx.compose.runtime.internal.a(836340464, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_43$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda44 =
        new androidx.compose.runtime.internal.a(1592942169, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_44$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda45 =
        new androidx.compose.runtime.internal.a(1478593103, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_45$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda46 =
        new androidx.compose.runtime.internal.a(1679190368, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_46$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda47 =
        new androidx.compose.runtime.internal.a(-1346156101, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_47$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda48 =
        new androidx.compose.runtime.internal.a(-1773216717, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_48$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda49 =
        new androidx.compose.runtime.internal.a(-1495121009, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_49$1.INSTANCE, false);
    /**
     * Because the field is final and assigned in the static initializer, every reader in the
     * process sees the same object for as long as this class stays loaded; code must not expect a
     * fresh object per read.
     */
    public static final androidx.compose.runtime.internal.a sessionScreenLambda50 =
        new androidx.compose.runtime.internal.a(56533520, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_50$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda51 =
        new androidx.compose.runtime.internal.a(1079723083, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_51$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda52 =
        new androidx.compose.runtime.internal.a(220178461, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_52$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda53 =
        new androidx.compose.runtime.internal.a(-1638486887, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_53$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda54 =
        new androidx.compose.runtime.internal.a(950350807, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_54$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda55 =
        new androidx.compose.runtime.internal.a(1285253490, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_55$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda56 =
        new androidx.compose.runtime.internal.a(751306753, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_56$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda57 =
        new androidx.compose.runtime.internal.a(-136102330, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_57$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda58 =
        new androidx.compose.runtime.internal.a(974283311, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_58$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda59 =
        new androidx.compose.runtime.internal.a(-115833946, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_59$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda60 =
        new androidx.compose.runtime.internal.a(-1675383579, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_60$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda61 =
        new androidx.compose.runtime.internal.a(-408997746, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_61$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda62 =
        new androidx.compose.runtime.internal.a(-293647108, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_62$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda63 =
        new androidx.compose.runtime.internal.a(-1911518420, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_63$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda64 =
        new androidx.compose.runtime.internal.a(816073039, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_64$1.INSTANCE, false);
    /**
     * The third constructor argument is false in every one of the 72 initializers, and the int
     * differs in form only, so a new entry follows the same pattern with its own int and lambda
     * class.
     */
    public static final androidx.compose.runtime.internal.a sessionScreenLambda65 =
        new androidx.compose.runtime.internal.a(-995286081, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_65$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda66 =
        new androidx.compose.runtime.internal.a(68660342, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_66$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda67 =
        new androidx.compose.runtime.internal.a(-1670590172, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_67$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda68 =
        new androidx.compose.runtime.internal.a(535184347, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_68$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda69 =
        new androidx.compose.runtime.internal.a(-1484506253, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_69$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda70 =
        new androidx.compose.runtime.internal.a(787877344, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_70$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a sessionScreenLambda71 =
        new androidx.compose.runtime.internal.a(-1678282050, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_71$1.INSTANCE, false);
    /**
     * The numbering runs without gaps from 1 to 72, ending here with lambda_72$1; a new field
     * appended after this one would be initialized last, after every existing field.
     */
    public static final androidx.compose.runtime.internal.a sessionScreenLambda72 =
        new androidx.compose.runtime.internal.a(-729184106, com.raltero.app.ui.ComposableSingletons$SessionScreenKt$lambda_72$1.INSTANCE, false);
}
