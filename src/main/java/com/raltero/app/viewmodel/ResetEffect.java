/*
 * Stateless UiEvent subtype with a shared INSTANCE for callers to reuse.
 */
package com.raltero.app.viewmodel;

public final class ResetEffect extends UiEvent {
    public static final ResetEffect INSTANCE = new ResetEffect();
}
