/*
 * Immutable result of measuring one block of 16-bit samples: RMS and peak levels in dBFS, their
 * difference as the crest factor, and a flag for clipping.
 */
package com.raltero.app.audiotuner;

import com.raltero.app.util.HashSteps;

/** 单帧电平测量结果。 */
public final class LevelMetrics {

    public final double rmsDb;

    public final double peakDb;

    public final boolean clipped;

    public final double crestDb;

    /**
     * Arguments run rms, peak, crest, clipped, while the fields declare clipped before crestDb, so
     * callers must follow this order, not the field order.
     */
    public LevelMetrics(double rmsDb, double peakDb, double crestDb, boolean clipped) {
        super();
        this.rmsDb = rmsDb;
        this.peakDb = peakDb;
        this.clipped = clipped;
        this.crestDb = crestDb;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LevelMetrics)) {
            return false;
        }
        LevelMetrics other = (LevelMetrics) o;
        // Double.compare lets a NaN level still equal itself, keeping equals consistent with
        // hashCode.
        if (Double.compare(this.rmsDb, other.rmsDb) != 0) {
            return false;
        } else if (Double.compare(this.peakDb, other.peakDb) != 0) {
            return false;
        } else if (this.clipped != other.clipped) {
            return false;
        } else {
            return Double.compare(this.crestDb, other.crestDb) == 0;
        }
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.crestDb) + HashSteps.booleanField(this.clipped, HashSteps.doubleField(this.peakDb, Double.hashCode(this.rmsDb) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "LevelMetrics(rmsDb=" + this.rmsDb + ", peakDb=" + this.peakDb + ", clipped=" + this.clipped + ", crestDb=" + this.crestDb + ")";
    }
}
