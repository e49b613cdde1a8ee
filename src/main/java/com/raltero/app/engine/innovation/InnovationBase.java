/*
 * Empty abstract type that declares no fields, constructors or methods.
 */
package com.raltero.app.engine.innovation;

public abstract class InnovationBase {}
