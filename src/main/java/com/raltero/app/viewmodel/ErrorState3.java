/*
 * Immutable UiState2 subclass that carries an error message; equality, hashing and printing all
 * depend only on that message.
 */
package com.raltero.app.viewmodel;

import java.util.Objects;

public final class ErrorState3 extends com.raltero.app.viewmodel.UiState2 {
    public final String message;

    public ErrorState3(java.lang.String message) {
        // Runs the UiState2 constructor before the message is stored.
        super();
        this.message = message;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState3)) {
            return false;
        }
        ErrorState3 other = (ErrorState3) obj;
        // A null message equals another null message.
        if (!Objects.equals(message, other.message)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Needs a non-null message; matching messages hash alike, in line with equals.
        return message.hashCode();
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        // The text shows the message, e.g. Error(message=disk full).
        return new StringBuilder("Error(message=").append(message).append(")").toString();
    }
}
