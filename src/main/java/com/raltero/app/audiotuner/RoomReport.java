/*
 * Immutable summary of a room's reverberation: the average RT60, the per-band BandRt values, and
 * quality and advice texts, with equality and hashing across all four fields.
 */
package com.raltero.app.audiotuner;

import com.raltero.app.util.HashSteps;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** 环境混响评估。 */
public final class RoomReport {

    public final double rt60Average;

    public final List<BandRt> bandRts;

    public final String quality;

    public final String advice;

    /**
     * Equality follows List.equals, which depends on element order.
     */
    public RoomReport(double rt60Average, List<BandRt> bandRts, String quality, String advice) {
        super();
        this.rt60Average = rt60Average;
        // The caller's list is stored as given, not copied, so changing that list later changes
        // this report's equals and hashCode results.
        this.bandRts = bandRts;
        this.quality = quality;
        this.advice = advice;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RoomReport)) {
            return false;
        }
        RoomReport other = (RoomReport) o;
        // Double.compare makes a NaN average equal to another NaN average.
        if (Double.compare(this.rt60Average, other.rt60Average) != 0) {
            return false;
        } else if (!Objects.equals(this.bandRts, other.bandRts)) {
            return false;
        } else if (!Objects.equals(this.quality, other.quality)) {
            return false;
        } else {
            return Objects.equals(this.advice, other.advice);
        }
    }

    @Override
    public final int hashCode() {
        // advice is dereferenced directly, so it must be non-null for hashing although equals
        // accepts a null advice.
        return this.advice.hashCode() + HashSteps.objectField(this.quality, HashSteps.listField(this.bandRts, Double.hashCode(this.rt60Average) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("RoomReport(rt60Average=").append(this.rt60Average).append(", bandRts=")
                .append(this.bandRts).append(", quality=").append(this.quality).append(", advice="), this.advice, ")");
    }
}
