/*
 * Marker interface with no methods, implemented here by Empty and TranslatedSuccess.
 */
package com.raltero.app.viewmodel;

public interface TranslateState {
}
