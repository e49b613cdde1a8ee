/*
 * Field-free singleton UiState2; without an equals override it equals only itself.
 */
package com.raltero.app.viewmodel;

public final class Idle2 extends UiState2 {
    public static final Idle2 INSTANCE = new Idle2();
}
