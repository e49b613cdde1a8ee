/*
 * Stateless UiEvent subtype with a shared INSTANCE for callers to reuse.
 */
package com.raltero.app.viewmodel;

public final class IdleEffect extends UiEvent {
    public static final IdleEffect INSTANCE = new IdleEffect();
}
