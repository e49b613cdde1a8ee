/*
 * Base for document parts that expose a float ordering value.
 */
package com.raltero.app.util;

public abstract class DocElement {
    public abstract float getOrder();
}
