/*
 * Immutable visit plan: a primary goal, lists of secondary goals and key points, a suggested
 * rhythm and success criteria. The constructor passes all five arguments to NullChecks before
 * storing them, keeping the list references as given. equals and hashCode cover every field in
 * declaration order, and VisitPrepResult calls both for its own equality and hash.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import java.util.List;

import checks.NullChecks;

public final class VisitStrategy {
    public final String primaryGoal;

    public final List secondaryGoals;

    public final List keyPoints;

    public final String suggestedRhythm;

    public final String successCriteria;
    /**
     * Parameter order differs from field order: the strings suggestedRhythm and successCriteria
     * come before the two lists here, so callers must follow this signature rather than the field
     * layout.
     */
    public VisitStrategy(String primaryGoal, String suggestedRhythm, String successCriteria, List secondaryGoals, List keyPoints) {
        NullChecks.checkParameter(primaryGoal, "primaryGoal");
        NullChecks.checkParameter(secondaryGoals, "secondaryGoals");
        NullChecks.checkParameter(keyPoints, "keyPoints");
        NullChecks.checkParameter(suggestedRhythm, "suggestedRhythm");
        NullChecks.checkParameter(successCriteria, "successCriteria");
        this.primaryGoal = primaryGoal;
        this.secondaryGoals = secondaryGoals;
        this.keyPoints = keyPoints;
        this.suggestedRhythm = suggestedRhythm;
        this.successCriteria = successCriteria;
    }

    /**
     * Checks primaryGoal, secondaryGoals, keyPoints, suggestedRhythm, then successCriteria through
     * NullChecks.areEqual, returning false at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisitStrategy)) {
            return false;
        }
        VisitStrategy visitStrategy = (VisitStrategy) other;
        if (!NullChecks.areEqual(this.primaryGoal, visitStrategy.primaryGoal)) {
            return false;
        }
        if (!NullChecks.areEqual(this.secondaryGoals, visitStrategy.secondaryGoals)) {
            return false;
        }
        if (!NullChecks.areEqual(this.keyPoints, visitStrategy.keyPoints)) {
            return false;
        }
        if (!NullChecks.areEqual(this.suggestedRhythm, visitStrategy.suggestedRhythm)) {
            return false;
        }
        if (!NullChecks.areEqual(this.successCriteria, visitStrategy.successCriteria)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.primaryGoal.hashCode();
        // primaryGoal's hash times 31 seeds the fold of secondaryGoals, keyPoints and
        // suggestedRhythm through HashSteps with multiplier 31; successCriteria's hash is added
        // last.
        return this.successCriteria.hashCode() + HashSteps.objectField(this.suggestedRhythm, HashSteps.listField(this.keyPoints, HashSteps.listField(this.secondaryGoals, hashCode * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VisitStrategy(primaryGoal=");
        sb.append(this.primaryGoal);
        sb.append(", secondaryGoals=");
        sb.append(this.secondaryGoals);
        sb.append(", keyPoints=");
        sb.append(this.keyPoints);
        sb.append(", suggestedRhythm=");
        sb.append(this.suggestedRhythm);
        sb.append(", successCriteria=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.successCriteria, ")");
    }
}
