/*
 * Immutable TranslateState that carries one error message and uses value equality, so two events
 * are equal exactly when their messages are equal.
 */
package com.raltero.app.viewmodel;

import java.util.Objects;

public final class ErrorEvent2 implements TranslateState {
    public final String message;

    public ErrorEvent2(java.lang.String message) {
        super();
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorEvent2)) {
            return false;
        }
        ErrorEvent2 event = (ErrorEvent2) other;
        // Objects.equals treats two null messages as equal.
        if (!Objects.equals(message, event.message)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Needs a non-null message; equal messages give equal hashes, which keeps hashCode
        // consistent with equals.
        return message.hashCode();
    }

    @java.lang.Override()
    public final String toString() {
        // For message "timeout" this yields Error(message=timeout).
        return new StringBuilder("Error(message=").append(message).append(")").toString();
    }
}
