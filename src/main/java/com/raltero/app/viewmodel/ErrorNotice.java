/*
 * Immutable LoadState that holds one error message and compares by value, so equality and hashing
 * depend only on that message.
 */
package com.raltero.app.viewmodel;

import java.util.Objects;

public final class ErrorNotice implements LoadState {
    public final String message;

    public ErrorNotice(java.lang.String message) {
        super();
        this.message = message;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorNotice)) {
            return false;
        }
        ErrorNotice other = (ErrorNotice) obj;
        // Two null messages count as equal here.
        if (!Objects.equals(message, other.message)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Requires a non-null message; equal messages produce the same hash, matching equals.
        return message.hashCode();
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        // For message "offline" the result is Error(message=offline).
        return new StringBuilder("Error(message=").append(message).append(")").toString();
    }
}
