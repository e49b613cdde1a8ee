/*
 * Error result of ScanState that carries a message, with value equality on that message.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

public final class ErrorResult extends ScanState {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other = (ErrorResult) o;
        // Messages are compared by value, so two results with the same text are equal.
        if (!NullChecks.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Uses the Error( prefix in its string form.
        return "Error(message=" + this.message + ')';
    }
}
