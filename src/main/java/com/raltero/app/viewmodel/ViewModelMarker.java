/*
 * Empty interface with no methods, serving purely as a type marker.
 */
package com.raltero.app.viewmodel;

public interface ViewModelMarker {
}
