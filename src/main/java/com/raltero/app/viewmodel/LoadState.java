/*
 * Marker interface with no methods, implemented here by Loading and BillSuccess.
 */
package com.raltero.app.viewmodel;

public interface LoadState {
}
