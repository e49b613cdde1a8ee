/*
 * ReportAction case carrying a non-null error message, compared by message text.
 */
package com.raltero.app.viewmodel;

public final class ErrorResult2 implements ReportAction {
    public final String message;

    public ErrorResult2(String message) {
        // Rejects null at construction, which lets hashCode call message.hashCode() without a
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorResult2)) return false;
        ErrorResult2 o = (ErrorResult2) other;
        if (!java.util.Objects.equals(message, o.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        // Prints the same Error(message=...) text as ErrorState2, yet equals still separates the
        // two classes.
        return "Error" + "(message=" + message + ")";
    }
}
