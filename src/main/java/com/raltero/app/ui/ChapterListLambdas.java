/*
 * Holds two shared values for the chapter list screen, each built once at class initialisation
 * from its own integer key, the INSTANCE singleton of the lambda class with the same number, and
 * false.
 */
package com.raltero.app.ui;

public abstract class ChapterListLambdas {
    public static final androidx.compose.runtime.internal.a chapterListLambda1 = new androidx.compose.runtime.internal.a(833514361, ComposableSingletons$ChapterListScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a chapterListLambda2 = new androidx.compose.runtime.internal.a(-1367948765, ComposableSingletons$ChapterListScreenKt$lambda_2$1.INSTANCE, false);
}
