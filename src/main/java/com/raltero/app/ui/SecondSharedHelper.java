package com.raltero.app.ui;

/**
 * The second of the shared helper instances that SharedInstances holds; no file reads a member of
 * it, so it holds only its one instance.
 */
public final class SecondSharedHelper {
    public static final SecondSharedHelper instance = new SecondSharedHelper();
}
