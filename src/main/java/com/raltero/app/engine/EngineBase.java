/*
 * Empty abstract base type with no fields or methods.
 */
package com.raltero.app.engine;

public abstract class EngineBase {}
