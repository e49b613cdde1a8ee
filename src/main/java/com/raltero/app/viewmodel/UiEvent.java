/*
 * Abstract base with no members, extended by UI event types.
 */
package com.raltero.app.viewmodel;

public abstract class UiEvent {
}
