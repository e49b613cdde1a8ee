/*
 * Field-free singleton TranslateState; without an equals override it equals only itself.
 */
package com.raltero.app.viewmodel;

public final class Empty implements TranslateState {
    public static final Empty INSTANCE = new Empty();
}
