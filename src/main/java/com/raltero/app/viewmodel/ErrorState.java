/*
 * ViewModelMarker state holding an error message; its equality, hash and string form depend only
 * on that message.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

public final class ErrorState implements ViewModelMarker {
    public final String message;

    public ErrorState(String message) {
        // The message is checked non-null on entry, which lets hashCode call message.hashCode
        // directly.
        NullChecks.checkNotNullParameter((Object)message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) o;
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
