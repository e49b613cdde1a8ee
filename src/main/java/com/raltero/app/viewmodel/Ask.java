/*
 * UiEvent2 subtype that carries a question, with equality, hash and printed form based on that
 * string alone.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.ToStringEnds;
import kotlin.jvm.internal.Intrinsics;

public final class Ask extends UiEvent2 {
    public final String question;

    public Ask(String question) {
        this.question = question;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test rejects null and other UiEvent2 subtypes, such as UiAction, before
        // the cast.
        return (obj instanceof Ask) && Intrinsics.areEqual(this.question, ((Ask) obj).question);
    }

    public final int hashCode() {
        return this.question.hashCode();
    }

    public final String toString() {
        return ToStringEnds.endWith(new StringBuilder("Ask(question="), this.question, ")");
    }
}
