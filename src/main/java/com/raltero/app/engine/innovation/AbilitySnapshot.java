/*
 * Immutable score record for one ability dimension: current and previous scores, a trend value, a
 * level label and a suggestion text. The constructor passes dimension, displayName and suggestion
 * to NullChecks before assigning anything, while level is stored unchecked. equals and hashCode
 * cover all seven fields in declaration order, and toString lists them as name=value pairs.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class AbilitySnapshot {
    public final String dimension;

    public final String displayName;

    public final double currentScore;

    public final double previousScore;

    /**
     * trend is stored as passed and is not computed here from currentScore and previousScore, so
     * the caller keeps the three consistent.
     */
    public final double trend;

    public final String level;

    public final String suggestion;
    public AbilitySnapshot(String dimension, String displayName, double currentScore, double previousScore, double trend, String level, String suggestion) {
        NullChecks.checkParameter(dimension, "dimension");
        NullChecks.checkParameter(displayName, "displayName");
        NullChecks.checkParameter(suggestion, "suggestion");
        this.dimension = dimension;
        this.displayName = displayName;
        this.currentScore = currentScore;
        this.previousScore = previousScore;
        this.trend = trend;
        this.level = level;
        this.suggestion = suggestion;
    }

    /**
     * Fields compare in declaration order and the first difference returns false. Doubles use
     * Double.compare, so a NaN currentScore equals NaN but 0.0 differs from -0.0. Strings go
     * through NullChecks.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbilitySnapshot)) {
            return false;
        }
        AbilitySnapshot abilitySnapshot = (AbilitySnapshot) other;
        if (!NullChecks.areEqual(this.dimension, abilitySnapshot.dimension)) {
            return false;
        }
        if (!NullChecks.areEqual(this.displayName, abilitySnapshot.displayName)) {
            return false;
        }
        if (Double.compare(this.currentScore, abilitySnapshot.currentScore) != 0) {
            return false;
        }
        if (Double.compare(this.previousScore, abilitySnapshot.previousScore) != 0) {
            return false;
        }
        if (Double.compare(this.trend, abilitySnapshot.trend) != 0) {
            return false;
        }
        if (!NullChecks.areEqual(this.level, abilitySnapshot.level)) {
            return false;
        }
        if (!NullChecks.areEqual(this.suggestion, abilitySnapshot.suggestion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.dimension.hashCode();
        // Starts from dimension's hash times 31, then folds displayName and the three scores
        // through HashSteps with multiplier 31, innermost call first.
        int mixDouble = HashSteps.doubleField(this.trend, HashSteps.doubleField(this.previousScore, HashSteps.doubleField(this.currentScore, HashSteps.objectField(this.displayName, hashCode * 31, 31), 31), 31), 31);
        // level is folded last through HashSteps.objectField, and suggestion's own hash is added
        // to that result.
        return this.suggestion.hashCode() + HashSteps.objectField(this.level, mixDouble, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AbilitySnapshot(dimension=");
        sb.append(this.dimension);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", currentScore=");
        sb.append(this.currentScore);
        sb.append(", previousScore=");
        sb.append(this.previousScore);
        sb.append(", trend=");
        sb.append(this.trend);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", suggestion=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.suggestion, ")");
    }
}
