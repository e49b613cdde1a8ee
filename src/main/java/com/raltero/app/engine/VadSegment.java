/*
 * Immutable block of float samples with its start and end times in milliseconds.
 */
package com.raltero.app.engine;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.StringSteps;
import com.raltero.app.util.HashSteps;
import java.util.Arrays;
import java.util.Objects;

public final class VadSegment {
    public final float[] samples;
    public final long startMs;
    public final long endMs;

    /**
     * The samples array is stored by reference, so later changes to it by the caller show through
     * this object.
     */
    public VadSegment(float[] samples, long startMs, long endMs) {
        super();
        this.samples = samples;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VadSegment)) {
            return false;
        }
        VadSegment other = (VadSegment) o;
        // Array comparison here is by reference, so segments with equal but separate sample arrays
        // are unequal, while hashCode uses their contents.
        if (!Objects.equals(samples, other.samples)) {
            return false;
        }
        if (startMs != other.startMs) {
            return false;
        }
        return endMs == other.endMs;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(samples) * 31;
        result = HashSteps.longField(startMs, result, 31);
        return Long.hashCode(endMs) + result;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every sample, so the string grows with segment length.
        return ToStringEnds.endWithLong(StringSteps.startBuilder("VadSegment(samples=", Arrays.toString(samples), ", startMs=")
                .append(startMs).append(", endMs="), endMs, ")");
    }
}
