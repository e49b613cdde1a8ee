/*
 * Bundles a set of growth figures into one immutable holder: two score maps, four raw lists, an
 * overallGrowth float and a summary string. The constructor stores each collection reference as
 * passed, without copying, so element types and later contents depend on the caller. equals,
 * hashCode and toString follow the field declaration order, which differs slightly from how the
 * float and lists are grouped in the constructor call.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;
import checks.NullChecks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GrowthResult {

    public final Map currentScores;
    public final Map previousScores;
    public final List improvements;
    public final List regressions;
    public final List growthTrend;
    public final float overallGrowth;
    public final List recommendations;
    public final String summary;

    /**
     * Only improvements, growthTrend and recommendations go through NullChecks.checkNotNull. The
     * two maps, regressions and summary are stored unchecked. At this call previousScores must be
     * a LinkedHashMap and regressions an ArrayList, though the fields keep the wider Map and List
     * types.
     */
    public GrowthResult(Map currentScores, LinkedHashMap previousScores, List improvements, ArrayList regressions, List growthTrend, float overallGrowth, List recommendations, String summary) {
        NullChecks.checkNotNull(improvements, "improvements");
        NullChecks.checkNotNull(growthTrend, "growthTrend");
        NullChecks.checkNotNull(recommendations, "recommendations");
        this.currentScores = currentScores;
        this.previousScores = previousScores;
        this.improvements = improvements;
        this.regressions = regressions;
        this.growthTrend = growthTrend;
        this.overallGrowth = overallGrowth;
        this.recommendations = recommendations;
        this.summary = summary;
    }

    /**
     * Maps and lists are compared through NullChecks.areEqual in field order. overallGrowth uses
     * Float.compare, so two NaN values count as equal and 0.0f differs from -0.0f.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrowthResult)) {
            return false;
        }
        GrowthResult other = (GrowthResult)obj;
        if (!NullChecks.areEqual(this.currentScores, other.currentScores)) {
            return false;
        }
        if (!NullChecks.areEqual(this.previousScores, other.previousScores)) {
            return false;
        }
        if (!NullChecks.areEqual(this.improvements, other.improvements)) {
            return false;
        }
        if (!NullChecks.areEqual(this.regressions, other.regressions)) {
            return false;
        }
        if (!NullChecks.areEqual(this.growthTrend, other.growthTrend)) {
            return false;
        }
        if (Float.compare(this.overallGrowth, other.overallGrowth) != 0) {
            return false;
        }
        if (!NullChecks.areEqual(this.recommendations, other.recommendations)) {
            return false;
        }
        return NullChecks.areEqual(this.summary, other.summary);
    }

    /**
     * currentScores' hash times 31 seeds the fold. HashSteps then folds in the map, list and float
     * fields with multiplier 31, and summary's hash is added last. Because the collections are
     * held by reference, changing one after construction also changes this hash.
     */
    public int hashCode() {
        int i = this.currentScores.hashCode() * 0x1F;
        i = HashSteps.mapField(this.previousScores, i, 0x1F);
        i = HashSteps.listField(this.improvements, i, 0x1F);
        i = HashSteps.listField(this.regressions, i, 0x1F);
        i = HashSteps.listField(this.growthTrend, i, 0x1F);
        i = HashSteps.floatField(this.overallGrowth, i, 0x1F);
        i = HashSteps.listField(this.recommendations, i, 0x1F);
        return this.summary.hashCode() + i;
    }

    /**
     * Maps and lists print through their own toString. The summary and the closing parenthesis go
     * to ToStringEnds.endWith, which returns the result.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("GrowthResult(currentScores=");
        builder.append(this.currentScores);
        builder.append(", previousScores=");
        builder.append(this.previousScores);
        builder.append(", improvements=");
        builder.append(this.improvements);
        builder.append(", regressions=");
        builder.append(this.regressions);
        builder.append(", growthTrend=");
        builder.append(this.growthTrend);
        builder.append(", overallGrowth=");
        builder.append(this.overallGrowth);
        builder.append(", recommendations=");
        builder.append(this.recommendations);
        builder.append(", summary=");
        return com.raltero.app.util.ToStringEnds.endWith(builder, this.summary, ")");
    }
}
