/*
 * Holds a weekly snapshot: the week's start as a long, a raw list of dimensions and an evidence
 * count. Equality, hashing and the text form are based on these three values.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;
import checks.NullChecks;

import java.util.ArrayList;
import java.util.List;

public final class ProfileResult {

    public final long weekStart;
    public final List dimensions;
    public final int totalEvidence;

    /**
     * The parameter order is weekStart, totalEvidence, dimensions, which differs from the field
     * order. dimensions must be an ArrayList at this call and is stored by reference without a
     * null check.
     */
    public ProfileResult(long weekStart, int totalEvidence, ArrayList dimensions) {
        this.weekStart = weekStart;
        this.dimensions = dimensions;
        this.totalEvidence = totalEvidence;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileResult)) {
            return false;
        }
        ProfileResult other = (ProfileResult)obj;
        if (this.weekStart != other.weekStart) {
            return false;
        }
        if (!NullChecks.areEqual(this.dimensions, other.dimensions)) {
            return false;
        }
        return this.totalEvidence == other.totalEvidence;
    }

    /**
     * Seeds the fold with Long.hashCode of weekStart times 31 and folds dimensions in through
     * HashSteps.listField. It then adds Integer.hashCode of the count, which is the int value
     * itself.
     */
    public int hashCode() {
        int i = Long.hashCode(this.weekStart) * 0x1F;
        i = HashSteps.listField(this.dimensions, i, 0x1F);
        return Integer.hashCode(this.totalEvidence) + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ProfileResult(weekStart=");
        builder.append(this.weekStart);
        builder.append(", dimensions=");
        builder.append(this.dimensions);
        builder.append(", totalEvidence=");
        builder.append(this.totalEvidence);
        builder.append(")");
        return builder.toString();
    }
}
