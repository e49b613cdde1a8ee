/*
 * Stateless translation state shared through INSTANCE; equality is by reference.
 */
package com.raltero.app.engine.innovation;

// 单例实例
public final class EmptyHolder implements TranslationState {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
