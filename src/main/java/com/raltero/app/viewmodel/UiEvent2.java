/*
 * Abstract base with no members, extended here by Ask and UiAction.
 */
package com.raltero.app.viewmodel;

public abstract class UiEvent2 {
}
