/*
 * Immutable value holding one band's reverberation time in seconds and whether that figure is
 * reliable, with field-by-field equality, hashing and a readable toString.
 */
package com.raltero.app.audiotuner;

import com.raltero.app.util.HashSteps;

/** 单频段混响时间 T60。 */
public final class BandRt {

    public final SpectrumAnalyzer.Band band;

    public final double rt60Seconds;

    public final boolean reliable;

    public BandRt(SpectrumAnalyzer.Band band, double rt60Seconds, boolean reliable) {
        super();
        this.band = band;
        this.rt60Seconds = rt60Seconds;
        this.reliable = reliable;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BandRt)) {
            return false;
        } else {
            BandRt other = (BandRt) o;
            // Band is compared by reference, so two values match only when they hold the same Band
            // constant.
            if (this.band != other.band) {
                return false;
            } else if (Double.compare(this.rt60Seconds, other.rt60Seconds) != 0) {
                return false;
            } else {
                return this.reliable == other.reliable;
            }
        }
    }

    @Override
    public final int hashCode() {
        // band must be non-null because its hashCode is called directly.
        return Boolean.hashCode(this.reliable) + HashSteps.doubleField(this.rt60Seconds, this.band.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "BandRt(band=" + this.band + ", rt60Seconds=" + this.rt60Seconds + ", reliable=" + this.reliable + ")";
    }
}
