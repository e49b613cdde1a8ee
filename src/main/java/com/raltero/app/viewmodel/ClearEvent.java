/*
 * Stateless AsyncResult subtype with a shared INSTANCE for callers to reuse.
 */
package com.raltero.app.viewmodel;

public final class ClearEvent extends AsyncResult {
    public static final ClearEvent INSTANCE = new ClearEvent();
}
