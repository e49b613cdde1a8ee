/*
 * Value type for one scored period: an overall float score plus per-dimension float scores keyed
 * by name. Equality and hashing cover all three fields.
 */
package com.raltero.app.engine.innovation;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GrowthPoint {
    public final Map<String, Float> dimensionScores;
    public final float overallScore;

    public final String period;

    /**
     * The constructor only accepts a LinkedHashMap, so iteration over dimensionScores, as in
     * toString, follows insertion order.
     */
    public GrowthPoint(String period, float overallScore, LinkedHashMap<String, Float> dimensionScores) {
        Intrinsics.checkNotNullParameter(period, "period");
        this.period = period;
        this.overallScore = overallScore;
        this.dimensionScores = dimensionScores;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GrowthPoint)) {
            return false;
        }
        GrowthPoint that = (GrowthPoint) other;
        // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart. Map equality
        // compares entries and ignores their order.
        if (!Intrinsics.areEqual(this.period, that.period) || Float.compare(this.overallScore, that.overallScore) != 0 || !Intrinsics.areEqual(this.dimensionScores, that.dimensionScores)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.dimensionScores.hashCode() + com.raltero.app.util.HashSteps.floatField(this.overallScore, this.period.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        return "GrowthPoint(period=" + this.period + ", overallScore=" + this.overallScore + ", dimensionScores=" + this.dimensionScores + ")";
    }
}
