/*
 * Empty abstract base that Table and PageBreak extend, giving them one common type.
 */
package com.raltero.app.util;

public abstract class DocumentElement {
}
