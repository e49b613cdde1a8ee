/*
 * Immutable report combining an overall score and trend, the strongest and weakest
 * AbilitySnapshot, a list of snapshots, a growth path text and a list of recommendations. Only
 * recommendations goes through NullChecks in the constructor; every other reference is stored as
 * passed. Equality compares every field, doubles by Double.compare. hashCode mixes the fields in
 * the same order and treats a null strongest or weakest snapshot as 0.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import java.util.ArrayList;
import java.util.List;

import checks.NullChecks;

public final class AbilityGrowthReport {
    public final double overallScore;

    public final double overallTrend;

    public final AbilitySnapshot strongestDimension;

    public final AbilitySnapshot weakestDimension;

    /**
     * Raw List whose constructor parameter is typed ArrayList, so callers must pass that concrete
     * type even though the field only promises a List.
     */
    public final List snapshots;

    public final String growthPath;

    public final List recommendations;
    /**
     * Lists are stored by reference, so later changes to the caller's lists show through this
     * report and alter its equality and hash.
     */
    public AbilityGrowthReport(double overallScore, double overallTrend, AbilitySnapshot strongestDimension, AbilitySnapshot weakestDimension, ArrayList snapshots, String growthPath, List recommendations) {
        NullChecks.checkParameter(recommendations, "recommendations");
        this.overallScore = overallScore;
        this.overallTrend = overallTrend;
        this.strongestDimension = strongestDimension;
        this.weakestDimension = weakestDimension;
        this.snapshots = snapshots;
        this.growthPath = growthPath;
        this.recommendations = recommendations;
    }

    /**
     * Scores compare with Double.compare, so two NaN scores count as equal while 0.0 and -0.0 do
     * not; the remaining fields go through NullChecks.areEqual in declaration order.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbilityGrowthReport)) {
            return false;
        }
        AbilityGrowthReport abilityGrowthReport = (AbilityGrowthReport) other;
        if (Double.compare(this.overallScore, abilityGrowthReport.overallScore) != 0) {
            return false;
        }
        if (Double.compare(this.overallTrend, abilityGrowthReport.overallTrend) != 0) {
            return false;
        }
        if (!NullChecks.areEqual(this.strongestDimension, abilityGrowthReport.strongestDimension)) {
            return false;
        }
        if (!NullChecks.areEqual(this.weakestDimension, abilityGrowthReport.weakestDimension)) {
            return false;
        }
        if (!NullChecks.areEqual(this.snapshots, abilityGrowthReport.snapshots)) {
            return false;
        }
        if (!NullChecks.areEqual(this.growthPath, abilityGrowthReport.growthPath)) {
            return false;
        }
        if (!NullChecks.areEqual(this.recommendations, abilityGrowthReport.recommendations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with Double.hashCode(overallScore) times 31, then folds overallTrend through
        // HashSteps.doubleField with multiplier 31.
        int mixDouble = HashSteps.doubleField(this.overallTrend, Double.hashCode(this.overallScore) * 31, 31);
        AbilitySnapshot strongest = this.strongestDimension;
        // A null snapshot adds 0, so a report whose strongestDimension is null hashes as if that
        // slot held a snapshot with hash 0; weakestDimension is handled the same way below.
        int hashCode = (mixDouble + (strongest == null ? 0 : strongest.hashCode())) * 31;
        AbilitySnapshot weakest = this.weakestDimension;
        return this.recommendations.hashCode() + HashSteps.objectField(this.growthPath, HashSteps.listField(this.snapshots, (hashCode + (weakest != null ? weakest.hashCode() : 0)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "AbilityGrowthReport(overallScore=" + this.overallScore + ", overallTrend=" + this.overallTrend + ", strongestDimension=" + this.strongestDimension + ", weakestDimension=" + this.weakestDimension + ", snapshots=" + this.snapshots + ", growthPath=" + this.growthPath + ", recommendations=" + this.recommendations + ")";
    }
}
