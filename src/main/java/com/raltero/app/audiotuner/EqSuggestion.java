/*
 * Immutable value describing one parametric EQ adjustment: a band label, a centre frequency in
 * whole hertz, a gain in dB, a Q factor and a reason text. Equality and hashing cover all five
 * fields in declaration order.
 */
package com.raltero.app.audiotuner;

import com.raltero.app.util.HashSteps;

import java.util.Objects;

/** 单条 PEQ 建议。 */
public final class EqSuggestion {

    public final String bandLabel;

    public final int centerHz;

    public final float gainDb;

    public final float q;

    public final String reason;

    public EqSuggestion(String bandLabel, int centerHz, float gainDb, float q, String reason) {
        super();
        this.bandLabel = bandLabel;
        this.centerHz = centerHz;
        this.gainDb = gainDb;
        this.q = q;
        this.reason = reason;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EqSuggestion)) {
            return false;
        }
        EqSuggestion other = (EqSuggestion) o;
        if (!Objects.equals(this.bandLabel, other.bandLabel)) {
            return false;
        } else if (this.centerHz != other.centerHz) {
            return false;
        } else if (Float.compare(this.gainDb, other.gainDb) != 0) {
            return false;
        } else if (Float.compare(this.q, other.q) != 0) {
            return false;
        } else {
            return Objects.equals(this.reason, other.reason);
        }
    }

    @Override
    public final int hashCode() {
        // reason and bandLabel are dereferenced directly, so both must be non-null for hashing
        // even though equals accepts nulls.
        return this.reason.hashCode() + HashSteps.floatField(this.q, HashSteps.floatField(this.gainDb, HashSteps.intField(this.centerHz, this.bandLabel.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("EqSuggestion(bandLabel=").append(this.bandLabel).append(", centerHz=")
                .append(this.centerHz).append(", gainDb=").append(this.gainDb).append(", q=").append(this.q)
                .append(", reason="), this.reason, ")");
    }
}
