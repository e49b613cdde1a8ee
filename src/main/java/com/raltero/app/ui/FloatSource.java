/*
 * Abstract type whose subclasses supply one float through getValue.
 */
package com.raltero.app.ui;

public abstract class FloatSource {
    public abstract float getValue();
}
