/*
 * Abstract class with no members; it only serves as a supertype.
 */
package com.raltero.app.engine.backend;

public abstract class EngineBase {
}
