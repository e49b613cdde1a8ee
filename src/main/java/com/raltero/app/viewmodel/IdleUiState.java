/*
 * Idle scan state: a ScanState exposed as one shared INSTANCE.
 */
package com.raltero.app.viewmodel;

public final class IdleUiState extends ScanState {
    public static final IdleUiState INSTANCE = new IdleUiState();
}
