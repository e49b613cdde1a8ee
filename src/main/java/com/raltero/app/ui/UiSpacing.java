/*
 * Exposes a compile-time float constant 2, inlined into readers, plus one eagerly built instance.
 */
package com.raltero.app.ui;

public final class UiSpacing {
    public static final float spacing = 2;
    public static final UiSpacing instance = new UiSpacing();
}
