/*
 * Abstract base with no members, extended here by Idle2 and SuccessVariants.
 */
package com.raltero.app.viewmodel;

public abstract class UiState2 {
}
