/*
 * UiEvent carrying an error message, which alone decides its equality, hash and text form.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

public final class ErrorEffect extends UiEvent {
    public final String message;

    public ErrorEffect(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so only ErrorEffect objects can match here, and null fails the
        // instanceof test.
        if (!(other instanceof ErrorEffect)) return false;
        ErrorEffect o = (ErrorEffect) other;
        if (!NullChecks.areEqual(this.message, o.message)) {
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
        // The text starts with Error(message=, the same prefix ErrorEvent uses, so printed output
        // alone does not tell the two apart.
        StringBuilder sb = new StringBuilder("Error(message=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.message, ")");
    }
}
