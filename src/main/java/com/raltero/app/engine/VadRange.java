/*
 * Immutable pair of start and end sample indices, compared and hashed by value.
 */
package com.raltero.app.engine;

import com.raltero.app.util.ToStringEnds;

public final class VadRange {
    public final int startSample;
    public final int endSample;

    /**
     * No check that start precedes end or that either is non-negative; any ints are stored.
     */
    public VadRange(int start_sample, int end_sample) {
        super();
        this.startSample = start_sample;
        this.endSample = end_sample;
    }

    public int getStartSample() {
        return startSample;
    }

    public int getEndSample() {
        return endSample;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VadRange)) {
            return false;
        }
        VadRange other = (VadRange) o;
        if (startSample != other.startSample) {
            return false;
        }
        return endSample == other.endSample;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 31 * start + end; a range of 2
        // to 5 hashes to 67.
        int result = Integer.hashCode(startSample) * 31;
        return Integer.hashCode(endSample) + result;
    }

    @Override
    public String toString() {
        return ToStringEnds.endWithInt(new StringBuilder("VadRange(startSample=").append(startSample).append(", endSample="), endSample, ")");
    }
}
