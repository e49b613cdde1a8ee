/*
 * Data-free UiResult2 case reused through INSTANCE; equality falls back to identity.
 */
package com.raltero.app.viewmodel;

public final class EmptyState extends UiResult2 {
    public static final EmptyState INSTANCE = new EmptyState();

}
