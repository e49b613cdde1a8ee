/*
 * Empty abstract base type; EngineSuccess extends it.
 */
package com.raltero.app.viewmodel;

public abstract class UiResult2 {
}
