/*
 * Empty abstract base type; it declares no fields or methods.
 */
package com.raltero.app.engine.innovation;

public abstract class InnovationState {
}
