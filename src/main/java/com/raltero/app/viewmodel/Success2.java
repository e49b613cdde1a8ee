/*
 * Successful AsyncResult holding an AdvancedExplanation, compared and hashed through that result.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

import com.raltero.app.engine.AdvancedExplanation;

public final class Success2 extends AsyncResult {
    public final AdvancedExplanation result;

    public Success2(AdvancedExplanation result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Success2)) {
            return false;
        }
        Success2 other = (Success2) o;
        // Equality delegates to the AdvancedExplanation's own equals.
        if (!NullChecks.areEqual(this.result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        // Uses the Success( prefix in its string form.
        return "Success(result=" + this.result + ')';
    }
}
