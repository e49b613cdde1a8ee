/*
 * Immutable suggestion of a practice scene: scene id and name, description, reason and difficulty,
 * all strings. The constructor assigns every argument as given, with no NullChecks call. Equality
 * compares all five fields in declaration order and hashCode folds them in the same order, so two
 * recommendations for the same sceneId with different reasons are distinct values.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class PracticeRecommendation {
    public final String sceneId;

    public final String sceneName;

    public final String description;

    public final String reason;

    /**
     * difficulty is free text; nothing here limits it to a fixed set of values.
     */
    public final String difficulty;
    public PracticeRecommendation(String sceneId, String sceneName, String description, String reason, String difficulty) {
        this.sceneId = sceneId;
        this.sceneName = sceneName;
        this.description = description;
        this.reason = reason;
        this.difficulty = difficulty;
    }

    /**
     * Each field goes through NullChecks.areEqual, sceneId first, and the first mismatch returns
     * false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeRecommendation)) {
            return false;
        }
        PracticeRecommendation practiceRecommendation = (PracticeRecommendation) other;
        if (!NullChecks.areEqual(this.sceneId, practiceRecommendation.sceneId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.sceneName, practiceRecommendation.sceneName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.description, practiceRecommendation.description)) {
            return false;
        }
        if (!NullChecks.areEqual(this.reason, practiceRecommendation.reason)) {
            return false;
        }
        if (!NullChecks.areEqual(this.difficulty, practiceRecommendation.difficulty)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sceneId's hash times 31 seeds the fold of sceneName, description and reason through
        // HashSteps with multiplier 31; difficulty's hash is added last.
        int mixString = HashSteps.objectField(this.reason, HashSteps.objectField(this.description, HashSteps.objectField(this.sceneName, this.sceneId.hashCode() * 31, 31), 31), 31);
        return this.difficulty.hashCode() + mixString;
    }

    /**
     * Output ends through ToStringEnds.endWith with difficulty and the closing parenthesis.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PracticeRecommendation(sceneId=");
        sb.append(this.sceneId);
        sb.append(", sceneName=");
        sb.append(this.sceneName);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", difficulty=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.difficulty, ")");
    }
}
