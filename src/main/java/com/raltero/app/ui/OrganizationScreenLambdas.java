/*
 * Holds fifty-three ready-made values, each built once by passing an integer, the INSTANCE field
 * of the matching ComposableSingletons$OrganizationScreenKt$lambda_N$1 class and false to the
 * constructor of androidx.compose.runtime.internal.a. The fields are public, static and final, so
 * other code reads them by name, and every reader gets the same object for as long as the class
 * stays loaded. No method runs here. All of the work happens during the class's static
 * initialization on first use, which builds the fields in the order they are written.
 */
package com.raltero.app.ui;

/**
 * Abstract and without instance members, the class cannot be instantiated and serves only as a
 * holder, so callers always go through the static fields.
 */
public abstract class OrganizationScreenLambdas {
    /**
     * Each field name's number matches the number of the lambda_N$1 class it reads, so keep that
     * match when adding or editing an entry. Fields are written in text order (1, 10, 11, … 19, 2,
     * 20, …), and static initialization follows that written order, not the numeric suffix.
     */
    public static final androidx.compose.runtime.internal.a composableLambda1 = new androidx.compose.runtime.internal.a(-1572019598, ComposableSingletons$OrganizationScreenKt$lambda_1$1.INSTANCE, false);
    /**
     * All fifty-three entries share one shape and differ only in the integer and the lambda class.
     * Nothing here explains the integers, so copy them exactly when moving an entry rather than
     * renumbering them.
     */
    public static final androidx.compose.runtime.internal.a composableLambda10 = new androidx.compose.runtime.internal.a(-1333715420, ComposableSingletons$OrganizationScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda11 = new androidx.compose.runtime.internal.a(-1628561689, ComposableSingletons$OrganizationScreenKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda12 = new androidx.compose.runtime.internal.a(300370537, ComposableSingletons$OrganizationScreenKt$lambda_12$1.INSTANCE, false);
    /**
     * If reading any INSTANCE or running any constructor throws during initialization, the whole
     * class fails with ExceptionInInitializerError. Later uses then get NoClassDefFoundError, so
     * one broken entry makes every field here unreachable.
     */
    public static final androidx.compose.runtime.internal.a composableLambda13 = new androidx.compose.runtime.internal.a(1348830126, ComposableSingletons$OrganizationScreenKt$lambda_13$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda14 = new androidx.compose.runtime.internal.a(-895763457, ComposableSingletons$OrganizationScreenKt$lambda_14$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda15 = new androidx.compose.runtime.internal.a(1161048886, ComposableSingletons$OrganizationScreenKt$lambda_15$1.INSTANCE, false);
    /**
     * The JVM runs class initialization under its own lock, so a thread that reads any of these
     * fields sees every field fully built, with no extra synchronization needed here.
     */
    public static final androidx.compose.runtime.internal.a composableLambda16 = new androidx.compose.runtime.internal.a(1978193820, ComposableSingletons$OrganizationScreenKt$lambda_16$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda17 = new androidx.compose.runtime.internal.a(1645550682, ComposableSingletons$OrganizationScreenKt$lambda_17$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda18 = new androidx.compose.runtime.internal.a(-211940427, ComposableSingletons$OrganizationScreenKt$lambda_18$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda19 = new androidx.compose.runtime.internal.a(-1074864764, ComposableSingletons$OrganizationScreenKt$lambda_19$1.INSTANCE, false);
    /**
     * Entry 2 is the sixteenth field built, after 1 and 10 through 19, because placement follows
     * the written text rather than the number.
     */
    public static final androidx.compose.runtime.internal.a composableLambda2 = new androidx.compose.runtime.internal.a(-235148719, ComposableSingletons$OrganizationScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda20 = new androidx.compose.runtime.internal.a(-1401449759, ComposableSingletons$OrganizationScreenKt$lambda_20$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda21 = new androidx.compose.runtime.internal.a(-990839393, ComposableSingletons$OrganizationScreenKt$lambda_21$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda22 = new androidx.compose.runtime.internal.a(1343836543, ComposableSingletons$OrganizationScreenKt$lambda_22$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda23 = new androidx.compose.runtime.internal.a(644266979, ComposableSingletons$OrganizationScreenKt$lambda_23$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda24 = new androidx.compose.runtime.internal.a(-93747132, ComposableSingletons$OrganizationScreenKt$lambda_24$1.INSTANCE, false);
    /**
     * Being final, the field cannot be pointed at another object after initialization. That rule
     * covers only the reference, not any state inside the object it names.
     */
    public static final androidx.compose.runtime.internal.a composableLambda25 = new androidx.compose.runtime.internal.a(1994587231, ComposableSingletons$OrganizationScreenKt$lambda_25$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda26 = new androidx.compose.runtime.internal.a(-778242066, ComposableSingletons$OrganizationScreenKt$lambda_26$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda27 = new androidx.compose.runtime.internal.a(-1846387991, ComposableSingletons$OrganizationScreenKt$lambda_27$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda28 = new androidx.compose.runtime.internal.a(1875060715, ComposableSingletons$OrganizationScreenKt$lambda_28$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda29 = new androidx.compose.runtime.internal.a(1077589376, ComposableSingletons$OrganizationScreenKt$lambda_29$1.INSTANCE, false);
    /**
     * Entry 3 follows 29 in text order, and the same pattern holds for 4 through 9. Numbers can be
     * looked up by field name, but initialization order cannot be read from them.
     */
    public static final androidx.compose.runtime.internal.a composableLambda3 = new androidx.compose.runtime.internal.a(-1010655658, ComposableSingletons$OrganizationScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda30 = new androidx.compose.runtime.internal.a(612545031, ComposableSingletons$OrganizationScreenKt$lambda_30$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda31 = new androidx.compose.runtime.internal.a(-1469520645, ComposableSingletons$OrganizationScreenKt$lambda_31$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda32 = new androidx.compose.runtime.internal.a(-428956460, ComposableSingletons$OrganizationScreenKt$lambda_32$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda33 = new androidx.compose.runtime.internal.a(-1033378197, ComposableSingletons$OrganizationScreenKt$lambda_33$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda34 = new androidx.compose.runtime.internal.a(-708541015, ComposableSingletons$OrganizationScreenKt$lambda_34$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda35 = new androidx.compose.runtime.internal.a(-1873647897, ComposableSingletons$OrganizationScreenKt$lambda_35$1.INSTANCE, false);
    /**
     * Every entry passes false as the last constructor argument. Changing it on one entry would
     * set that entry apart from all the others in this class.
     */
    public static final androidx.compose.runtime.internal.a composableLambda36 = new androidx.compose.runtime.internal.a(1473267433, ComposableSingletons$OrganizationScreenKt$lambda_36$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda37 = new androidx.compose.runtime.internal.a(1956275054, ComposableSingletons$OrganizationScreenKt$lambda_37$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda38 = new androidx.compose.runtime.internal.a(1174092287, ComposableSingletons$OrganizationScreenKt$lambda_38$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda39 = new androidx.compose.runtime.internal.a(-1558493962, ComposableSingletons$OrganizationScreenKt$lambda_39$1.INSTANCE, false);
    /**
     * Entry 4 is built after all of 30 through 39, roughly two-thirds of the way through the
     * class's initialization.
     */
    public static final androidx.compose.runtime.internal.a composableLambda4 = new androidx.compose.runtime.internal.a(2009387992, ComposableSingletons$OrganizationScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda40 = new androidx.compose.runtime.internal.a(-955936239, ComposableSingletons$OrganizationScreenKt$lambda_40$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda41 = new androidx.compose.runtime.internal.a(-1032645336, ComposableSingletons$OrganizationScreenKt$lambda_41$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda42 = new androidx.compose.runtime.internal.a(1497842252, ComposableSingletons$OrganizationScreenKt$lambda_42$1.INSTANCE, false);
    /**
     * Positive and negative integers appear side by side among the entries. The sign follows no
     * pattern visible here, so treat each value as given.
     */
    public static final androidx.compose.runtime.internal.a composableLambda43 = new androidx.compose.runtime.internal.a(65150528, ComposableSingletons$OrganizationScreenKt$lambda_43$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda44 = new androidx.compose.runtime.internal.a(-2065734646, ComposableSingletons$OrganizationScreenKt$lambda_44$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda45 = new androidx.compose.runtime.internal.a(-1582727025, ComposableSingletons$OrganizationScreenKt$lambda_45$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda46 = new androidx.compose.runtime.internal.a(1930057504, ComposableSingletons$OrganizationScreenKt$lambda_46$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda47 = new androidx.compose.runtime.internal.a(272949247, ComposableSingletons$OrganizationScreenKt$lambda_47$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda48 = new androidx.compose.runtime.internal.a(49552952, ComposableSingletons$OrganizationScreenKt$lambda_48$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda49 = new androidx.compose.runtime.internal.a(-15725357, ComposableSingletons$OrganizationScreenKt$lambda_49$1.INSTANCE, false);
    /**
     * Entry 5 comes after 40 through 49. Adding a fifty-fourth entry in the same style would place
     * it between 53 and 6 in text order.
     */
    public static final androidx.compose.runtime.internal.a composableLambda5 = new androidx.compose.runtime.internal.a(909649437, ComposableSingletons$OrganizationScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda50 = new androidx.compose.runtime.internal.a(1947845381, ComposableSingletons$OrganizationScreenKt$lambda_50$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda51 = new androidx.compose.runtime.internal.a(527148270, ComposableSingletons$OrganizationScreenKt$lambda_51$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda52 = new androidx.compose.runtime.internal.a(775137506, ComposableSingletons$OrganizationScreenKt$lambda_52$1.INSTANCE, false);
    /**
     * Entry 53 carries the highest number, yet four fields (6, 7, 8, 9) are written and built
     * after it.
     */
    public static final androidx.compose.runtime.internal.a composableLambda53 = new androidx.compose.runtime.internal.a(1423364963, ComposableSingletons$OrganizationScreenKt$lambda_53$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda6 = new androidx.compose.runtime.internal.a(-1425982475, ComposableSingletons$OrganizationScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda7 = new androidx.compose.runtime.internal.a(1594061175, ComposableSingletons$OrganizationScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a composableLambda8 = new androidx.compose.runtime.internal.a(494322620, ComposableSingletons$OrganizationScreenKt$lambda_8$1.INSTANCE, false);
    /**
     * Entry 9 is the last field written and therefore the last one built. Once it is assigned,
     * class initialization is complete and all fifty-three fields are set.
     */
    public static final androidx.compose.runtime.internal.a composableLambda9 = new androidx.compose.runtime.internal.a(-929709749, ComposableSingletons$OrganizationScreenKt$lambda_9$1.INSTANCE, false);
}
