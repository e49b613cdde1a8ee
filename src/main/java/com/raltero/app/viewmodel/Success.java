/*
 * Event reporting a finished photo question, wrapping one required PhotoQuestionResult; equality,
 * hash and text all defer to that result.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.engine.PhotoQuestionResult;
import intrinsics.NullChecks;

public final class Success extends UiEvent {
    public final PhotoQuestionResult result;

    public Success(PhotoQuestionResult result) {
        NullChecks.checkNotNullParameter(result, "result");
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        if (!NullChecks.areEqual(this.result, success.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls result.hashCode() directly, relying on the constructor's check that result is not
        // null, so equal results give equal events.
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(result=" + this.result + ")";
    }
}
