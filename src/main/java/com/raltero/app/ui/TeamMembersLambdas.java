/*
 * Holds thirteen static final fields for the team members screen, each built once at class
 * initialization and shared by every reader. Each passes an integer, the INSTANCE singleton of the
 * matching TeamMembersScreenKt lambda class and the flag false to the constructor. The class is
 * abstract and is reached only through these fields.
 */
package com.raltero.app.ui;

/* Cached composable lambdas of the team members screen. */
public abstract class TeamMembersLambdas {

    /**
     * Field numbers and lambda class numbers always agree, from lambda1 wrapping lambda_1$1
     * through lambda13 wrapping lambda_13$1, so a field's body can be found from its name. Reading
     * INSTANCE first initializes that lambda class.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(2116439633, ComposableSingletons$TeamMembersScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(-1802166992, ComposableSingletons$TeamMembersScreenKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(-988565308, ComposableSingletons$TeamMembersScreenKt$lambda_3$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(-1276317658, ComposableSingletons$TeamMembersScreenKt$lambda_4$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(1423920092, ComposableSingletons$TeamMembersScreenKt$lambda_5$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda6 = new androidx.compose.runtime.internal.a(360949445, ComposableSingletons$TeamMembersScreenKt$lambda_6$1.INSTANCE, false);

    /**
     * The final argument is false in all thirteen fields. Each integer differs from every other
     * one in this class, so a new entry needs its own value rather than a copied one.
     */
    public static final androidx.compose.runtime.internal.a lambda7 = new androidx.compose.runtime.internal.a(848717073, ComposableSingletons$TeamMembersScreenKt$lambda_7$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda8 = new androidx.compose.runtime.internal.a(-1282948014, ComposableSingletons$TeamMembersScreenKt$lambda_8$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda9 = new androidx.compose.runtime.internal.a(-311110004, ComposableSingletons$TeamMembersScreenKt$lambda_9$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda10 = new androidx.compose.runtime.internal.a(-622199822, ComposableSingletons$TeamMembersScreenKt$lambda_10$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda11 = new androidx.compose.runtime.internal.a(-1881770153, ComposableSingletons$TeamMembersScreenKt$lambda_11$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda12 = new androidx.compose.runtime.internal.a(-506673352, ComposableSingletons$TeamMembersScreenKt$lambda_12$1.INSTANCE, false);

    /**
     * lambda13 is the last entry. No initializer here reads another field of this class, so their
     * top-to-bottom initialization order cannot expose a null neighbour.
     */
    public static final androidx.compose.runtime.internal.a lambda13 = new androidx.compose.runtime.internal.a(1053479279, ComposableSingletons$TeamMembersScreenKt$lambda_13$1.INSTANCE, false);
}
