package com.raltero.app;

/**
 * The build constants that the Android build tools would generate; this Maven build has no such
 * step, so the class stands here. The build is a release one.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
