/*
 * Stateless ViewModelMarker; the single shared INSTANCE is compared by identity, since equals is
 * not overridden.
 */
package com.raltero.app.viewmodel;

public final class IdleState implements ViewModelMarker {
    public static final IdleState INSTANCE = new IdleState();
}
