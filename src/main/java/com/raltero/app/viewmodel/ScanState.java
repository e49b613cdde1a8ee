/*
 * Empty abstract base declaring no fields or methods, serving purely as a common supertype.
 */
package com.raltero.app.viewmodel;

public abstract class ScanState {
}
