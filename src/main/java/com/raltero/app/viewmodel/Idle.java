/*
 * Stateless idle outcome of AsyncResult, shared through the single INSTANCE.
 */
package com.raltero.app.viewmodel;

public final class Idle extends AsyncResult {
    public static final Idle INSTANCE = new Idle();
}
