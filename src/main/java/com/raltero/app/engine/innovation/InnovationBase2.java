/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.raltero.app.engine.innovation;

public abstract class InnovationBase2 {
}
