/*
 * UiResult2 case holding an error message; two instances are equal when their messages match.
 */
package com.raltero.app.viewmodel;

public final class ErrorState2 extends UiResult2 {
    public final String message;

    public ErrorState2(String message) {
        super();
        // Unlike ErrorResult2, no null check runs here; equals tolerates a null message through
        // Objects.equals.
        this.message = message;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState2)) return false;
        ErrorState2 o = (ErrorState2) other;
        if (!java.util.Objects.equals(message, o.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "Error" + "(message=" + message + ")";
    }
}
