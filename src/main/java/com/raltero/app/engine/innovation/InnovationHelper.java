/*
 * Declares an empty abstract class; it carries no fields or methods.
 */
package com.raltero.app.engine.innovation;

public abstract class InnovationHelper {
}
