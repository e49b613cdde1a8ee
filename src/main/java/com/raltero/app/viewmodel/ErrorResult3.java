/*
 * UiResult that carries a message, with equality, hash and printed form based on that message
 * alone.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.ToStringEnds;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult3 extends UiResult {
    public final String message;

    public ErrorResult3(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorResult3) && Intrinsics.areEqual(this.message, ((ErrorResult3) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    /**
     * The printed name is Error, not ErrorResult3, so log text must be matched on that prefix.
     */
    public final String toString() {
        return ToStringEnds.endWith(new StringBuilder("Error(message="), this.message, ")");
    }
}
