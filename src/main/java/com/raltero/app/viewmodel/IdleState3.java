/*
 * Stateless UiState2 variant shared through its single INSTANCE field.
 */
package com.raltero.app.viewmodel;

public final class IdleState3 extends com.raltero.app.viewmodel.UiState2 {
    public static final com.raltero.app.viewmodel.IdleState3 INSTANCE = new IdleState3();
}
