/*
 * Singleton LoadState; equals accepts any Loading instance, and hashCode returns a fixed constant
 * so every instance hashes alike.
 */
package com.raltero.app.viewmodel;

public final class Loading implements LoadState {
    public static final Loading INSTANCE = new Loading();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Loading;
    }

    @Override
    public final int hashCode() {
        return -610980291;
    }

    public final String toString() {
        return "Loading";
    }
}
