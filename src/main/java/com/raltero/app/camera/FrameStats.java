/*
 * Holds one frame's brightness summary in final fields: the mean brightness, the shares of
 * overexposed and underexposed pixels, and a 3x3 grid of zone values that averageZone reduces to
 * one outer-ring figure.
 */
package com.raltero.app.camera;

import java.util.Arrays;
import java.util.Objects;

import com.raltero.app.util.HashSteps;

public final class FrameStats {
    public final float meanBrightness;
    public final float overexposedRatio;
    public final float underexposedRatio;
    /**
     * Needs at least nine entries, because averageZone reads indexes 0 to 8. A shorter array makes
     * it throw ArrayIndexOutOfBoundsException, and a null array makes it throw
     * NullPointerException.
     */
    public final float[] zone;

    public FrameStats(float meanBrightness, float overexposedRatio, float underexposedRatio, float[] zone) {
        this.meanBrightness = meanBrightness;
        this.overexposedRatio = overexposedRatio;
        this.underexposedRatio = underexposedRatio;
        // The caller's array reference is stored as is, so later writes to that array change this
        // object's zone values and its hash code.
        this.zone = zone;
    }

    /** 3x3 分区中除中心（下标 4）外八个外圈分区的平均值。 */
    public final float averageZone() {
        // Example: eight outer zones of 0.4 and a centre of 0.9 give 3.2 / 8 = 0.4, because index
        // 4 never enters the sum.
        return (this.zone[0] + this.zone[1] + this.zone[2] + this.zone[3] + this.zone[5] + this.zone[6] + this.zone[7] + this.zone[8]) / 8.0f;
    }

    public final float getOverexposedRatio() {
        return this.overexposedRatio;
    }

    public final float getUnderexposedRatio() {
        return this.underexposedRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FrameStats)) {
            return false;
        }
        FrameStats other = (FrameStats) o;
        // Float.compare counts NaN as equal to NaN and keeps 0.0 apart from -0.0, which == does
        // not do.
        if (Float.compare(this.meanBrightness, other.meanBrightness) != 0) {
            return false;
        }
        if (Float.compare(this.overexposedRatio, other.overexposedRatio) != 0) {
            return false;
        }
        if (Float.compare(this.underexposedRatio, other.underexposedRatio) != 0) {
            return false;
        }
        // Objects.equals compares arrays by reference, so two instances whose zone arrays hold the
        // same values but are separate arrays are not equal.
        if (!Objects.equals(this.zone, other.zone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.meanBrightness) * 31;
        int withOverexposed = HashSteps.floatField(this.overexposedRatio, result, 31);
        int withUnderexposed = HashSteps.floatField(this.underexposedRatio, withOverexposed, 31);
        // Arrays.hashCode hashes zone by its contents and returns 0 for null.
        return Arrays.hashCode(this.zone) + withUnderexposed;
    }

    @Override
    public final String toString() {
        String zoneText = Arrays.toString(this.zone);
        return "FrameStats(meanBrightness=" + this.meanBrightness + ", overexposedRatio=" + this.overexposedRatio
                + ", underexposedRatio=" + this.underexposedRatio + ", zone=" + zoneText + ")";
    }
}
