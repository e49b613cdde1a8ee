package com.raltero.app.engine.asr;

/**
 * Empty abstract base class that declares no fields or methods and cannot be instantiated
 * directly.
 */
public abstract class AsrEvent {}
