/*
 * Holds fifty-five shared, prebuilt objects for DocumentScanScreenKt. Each is made by passing an
 * int literal, the INSTANCE of the matching numbered lambda class and false to the constructor of
 * a. Readers take them from these public static final fields instead of building new ones, so
 * every use of one field sees the same object. All fields are created together when the class
 * first initializes, in the order written, and the abstract class itself is never instantiated
 * here.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/** Static Compose lambdas for DocumentScanScreenKt. */
public abstract class DocumentScanScreenSingletons {
    /**
     * The field number always equals the lambda number in the class it wraps, from 1 through 55;
     * keep that pairing when adding or removing entries so the names stay a direct index into the
     * lambda classes.
     */
    public static final a documentScanLambda1 = new a(2067516429, ComposableSingletons$DocumentScanScreenKt$lambda_1$1.INSTANCE, false);

    /**
     * Only the int literal and the lambda class differ between fields; the third argument is false
     * in every one of the 55 entries.
     */
    public static final a documentScanLambda2 = new a(-1031275826, ComposableSingletons$DocumentScanScreenKt$lambda_2$1.INSTANCE, false);

    public static final a documentScanLambda3 = new a(-196405857, ComposableSingletons$DocumentScanScreenKt$lambda_3$1.INSTANCE, false);

    public static final a documentScanLambda4 = new a(1268432790, ComposableSingletons$DocumentScanScreenKt$lambda_4$1.INSTANCE, false);

    public static final a documentScanLambda5 = new a(-232606220, ComposableSingletons$DocumentScanScreenKt$lambda_5$1.INSTANCE, false);

    public static final a documentScanLambda6 = new a(-899790273, ComposableSingletons$DocumentScanScreenKt$lambda_6$1.INSTANCE, false);

    public static final a documentScanLambda7 = new a(-564531672, ComposableSingletons$DocumentScanScreenKt$lambda_7$1.INSTANCE, false);

    /**
     * Literals are written out, not computed; nothing here relates a literal to its position, so
     * treat each as fixed to its own field.
     */
    public static final a documentScanLambda8 = new a(792081489, ComposableSingletons$DocumentScanScreenKt$lambda_8$1.INSTANCE, false);

    public static final a documentScanLambda9 = new a(188306830, ComposableSingletons$DocumentScanScreenKt$lambda_9$1.INSTANCE, false);

    public static final a documentScanLambda10 = new a(1068180688, ComposableSingletons$DocumentScanScreenKt$lambda_10$1.INSTANCE, false);

    public static final a documentScanLambda11 = new a(-863912619, ComposableSingletons$DocumentScanScreenKt$lambda_11$1.INSTANCE, false);

    public static final a documentScanLambda12 = new a(-531139842, ComposableSingletons$DocumentScanScreenKt$lambda_12$1.INSTANCE, false);

    public static final a documentScanLambda13 = new a(-588198113, ComposableSingletons$DocumentScanScreenKt$lambda_13$1.INSTANCE, false);

    public static final a documentScanLambda14 = new a(1104224735, ComposableSingletons$DocumentScanScreenKt$lambda_14$1.INSTANCE, false);

    public static final a documentScanLambda15 = new a(-1186775608, ComposableSingletons$DocumentScanScreenKt$lambda_15$1.INSTANCE, false);

    /**
     * Because static initializers run in textual order, touching any field, even the last, builds
     * every field before and after it as part of one class initialization.
     */
    public static final a documentScanLambda16 = new a(-2009218698, ComposableSingletons$DocumentScanScreenKt$lambda_16$1.INSTANCE, false);

    public static final a documentScanLambda17 = new a(1936692642, ComposableSingletons$DocumentScanScreenKt$lambda_17$1.INSTANCE, false);

    public static final a documentScanLambda18 = new a(-1742572704, ComposableSingletons$DocumentScanScreenKt$lambda_18$1.INSTANCE, false);

    public static final a documentScanLambda19 = new a(-545246299, ComposableSingletons$DocumentScanScreenKt$lambda_19$1.INSTANCE, false);

    public static final a documentScanLambda20 = new a(-2126451865, ComposableSingletons$DocumentScanScreenKt$lambda_20$1.INSTANCE, false);

    public static final a documentScanLambda21 = new a(-602255770, ComposableSingletons$DocumentScanScreenKt$lambda_21$1.INSTANCE, false);

    public static final a documentScanLambda22 = new a(2015646141, ComposableSingletons$DocumentScanScreenKt$lambda_22$1.INSTANCE, false);

    public static final a documentScanLambda23 = new a(265406299, ComposableSingletons$DocumentScanScreenKt$lambda_23$1.INSTANCE, false);

    /**
     * If loading any lambda class here throws, initialization fails as a whole: the first access
     * raises ExceptionInInitializerError and later ones raise NoClassDefFoundError, so no field of
     * this class is usable.
     */
    public static final a documentScanLambda24 = new a(-760662883, ComposableSingletons$DocumentScanScreenKt$lambda_24$1.INSTANCE, false);

    public static final a documentScanLambda25 = new a(-1000470086, ComposableSingletons$DocumentScanScreenKt$lambda_25$1.INSTANCE, false);

    public static final a documentScanLambda26 = new a(-1874103453, ComposableSingletons$DocumentScanScreenKt$lambda_26$1.INSTANCE, false);

    public static final a documentScanLambda27 = new a(-2006238678, ComposableSingletons$DocumentScanScreenKt$lambda_27$1.INSTANCE, false);

    public static final a documentScanLambda28 = new a(223648555, ComposableSingletons$DocumentScanScreenKt$lambda_28$1.INSTANCE, false);

    public static final a documentScanLambda29 = new a(-1656588327, ComposableSingletons$DocumentScanScreenKt$lambda_29$1.INSTANCE, false);

    public static final a documentScanLambda30 = new a(1230126440, ComposableSingletons$DocumentScanScreenKt$lambda_30$1.INSTANCE, false);

    public static final a documentScanLambda31 = new a(-1091893188, ComposableSingletons$DocumentScanScreenKt$lambda_31$1.INSTANCE, false);

    /**
     * Being final, a field cannot be pointed at another object later; code that needs a different
     * lambda must use a different field rather than reassign this one.
     */
    public static final a documentScanLambda32 = new a(-1748273627, ComposableSingletons$DocumentScanScreenKt$lambda_32$1.INSTANCE, false);

    public static final a documentScanLambda33 = new a(-1987660590, ComposableSingletons$DocumentScanScreenKt$lambda_33$1.INSTANCE, false);

    public static final a documentScanLambda34 = new a(-194157058, ComposableSingletons$DocumentScanScreenKt$lambda_34$1.INSTANCE, false);

    public static final a documentScanLambda35 = new a(-433964261, ComposableSingletons$DocumentScanScreenKt$lambda_35$1.INSTANCE, false);

    public static final a documentScanLambda36 = new a(-1699840646, ComposableSingletons$DocumentScanScreenKt$lambda_36$1.INSTANCE, false);

    public static final a documentScanLambda37 = new a(1721493283, ComposableSingletons$DocumentScanScreenKt$lambda_37$1.INSTANCE, false);

    public static final a documentScanLambda38 = new a(-173856468, ComposableSingletons$DocumentScanScreenKt$lambda_38$1.INSTANCE, false);

    public static final a documentScanLambda39 = new a(2056030765, ComposableSingletons$DocumentScanScreenKt$lambda_39$1.INSTANCE, false);

    /**
     * Field names are what callers compile against, so renaming or removing one breaks every
     * reader of it, while declaration order only affects when each object is built.
     */
    public static final a documentScanLambda40 = new a(-1817955411, ComposableSingletons$DocumentScanScreenKt$lambda_40$1.INSTANCE, false);

    public static final a documentScanLambda41 = new a(1988859905, ComposableSingletons$DocumentScanScreenKt$lambda_41$1.INSTANCE, false);

    public static final a documentScanLambda42 = new a(-551196190, ComposableSingletons$DocumentScanScreenKt$lambda_42$1.INSTANCE, false);

    public static final a documentScanLambda43 = new a(142525053, ComposableSingletons$DocumentScanScreenKt$lambda_43$1.INSTANCE, false);

    public static final a documentScanLambda44 = new a(-1123352524, ComposableSingletons$DocumentScanScreenKt$lambda_44$1.INSTANCE, false);

    public static final a documentScanLambda45 = new a(-7144547, ComposableSingletons$DocumentScanScreenKt$lambda_45$1.INSTANCE, false);

    public static final a documentScanLambda46 = new a(893923388, ComposableSingletons$DocumentScanScreenKt$lambda_46$1.INSTANCE, false);

    public static final a documentScanLambda47 = new a(1721157725, ComposableSingletons$DocumentScanScreenKt$lambda_47$1.INSTANCE, false);

    /**
     * Values mix positive and negative ints; they are stored exactly as given, with no arithmetic,
     * so no overflow can arise in this class.
     */
    public static final a documentScanLambda48 = new a(826662588, ComposableSingletons$DocumentScanScreenKt$lambda_48$1.INSTANCE, false);

    public static final a documentScanLambda49 = new a(1180857533, ComposableSingletons$DocumentScanScreenKt$lambda_49$1.INSTANCE, false);

    public static final a documentScanLambda50 = new a(-491533116, ComposableSingletons$DocumentScanScreenKt$lambda_50$1.INSTANCE, false);

    public static final a documentScanLambda51 = new a(-794495406, ComposableSingletons$DocumentScanScreenKt$lambda_51$1.INSTANCE, false);

    public static final a documentScanLambda52 = new a(-229205431, ComposableSingletons$DocumentScanScreenKt$lambda_52$1.INSTANCE, false);

    public static final a documentScanLambda53 = new a(1947234556, ComposableSingletons$DocumentScanScreenKt$lambda_53$1.INSTANCE, false);

    public static final a documentScanLambda54 = new a(78449542, ComposableSingletons$DocumentScanScreenKt$lambda_54$1.INSTANCE, false);

    /**
     * Last entry: the table ends at 55, the highest lambda number referenced in this file, so a
     * further lambda would need its own field added below.
     */
    public static final a documentScanLambda55 = new a(1198492608, ComposableSingletons$DocumentScanScreenKt$lambda_55$1.INSTANCE, false);
}
