/*
 * Immutable learning plan for one subject: an ordered list of stages, a total estimated time, a
 * suggestion and an error field. The only constructor sets error to null. equals, hashCode and
 * toString cover all five fields in the same order.
 */
package com.raltero.app.engine;

import java.util.List;

import textcomparison.Checks;

public final class LearningPath {
    /**
     * Only ever null for objects built by the constructor shown, since it assigns null
     * unconditionally.
     */
    public final String error;
    public final List<LearnStage> stages;
    public final String subject;
    public final String suggestion;
    public final String totalEstimatedTime;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LearningPath)) {
            return false;
        }
        LearningPath learningPath = (LearningPath) other;
        return Checks.areEqual(this.subject, learningPath.subject) && Checks.areEqual(this.stages, learningPath.stages) && Checks.areEqual(this.totalEstimatedTime, learningPath.totalEstimatedTime) && Checks.areEqual(this.suggestion, learningPath.suggestion) && Checks.areEqual(this.error, learningPath.error);
    }

    @Override
    public final int hashCode() {
        // Seeds with subject.hashCode() * 31, then folds in stages, totalEstimatedTime and
        // suggestion with multiplier 31.
        int hash = com.raltero.app.util.HashSteps.objectField(this.suggestion, com.raltero.app.util.HashSteps.objectField(this.totalEstimatedTime, com.raltero.app.util.HashSteps.listField(this.stages, this.subject.hashCode() * 31, 31), 31), 31);
        // error can be null, so it contributes 0 in that case instead of being dereferenced.
        String error = this.error;
        return hash + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LearningPath(subject=");
        builder.append(this.subject);
        builder.append(", stages=");
        builder.append(this.stages);
        builder.append(", totalEstimatedTime=");
        builder.append(this.totalEstimatedTime);
        builder.append(", suggestion=");
        builder.append(this.suggestion);
        builder.append(", error=");
        return com.raltero.app.util.ToStringEnds.endWith(builder, this.error, ")");
    }

    /**
     * Accepts a raw List for stages, so element types are not checked here. The four parameters
     * are null-checked before anything is assigned.
     */
    public LearningPath(String subject, List stages, String totalEstimatedTime, String suggestion) {
        Checks.checkParameterNotNull(subject, "subject");
        Checks.checkParameterNotNull(stages, "stages");
        Checks.checkParameterNotNull(totalEstimatedTime, "totalEstimatedTime");
        Checks.checkParameterNotNull(suggestion, "suggestion");
        this.subject = subject;
        this.stages = stages;
        this.totalEstimatedTime = totalEstimatedTime;
        this.suggestion = suggestion;
        this.error = null;
    }
}
