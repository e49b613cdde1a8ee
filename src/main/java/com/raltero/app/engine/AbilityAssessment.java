/*
 * Immutable value record holding a learner assessment: mastery level, recommended level, error
 * tendencies, weak and strong points, learning speed and thinking style. The constructor fixes
 * every field once. equals, hashCode and toString all walk the same seven fields in the same
 * order, so two instances with matching contents compare equal and hash alike.
 */
package com.raltero.app.engine;

import java.util.List;
import java.util.Map;

import textcomparison.Checks;

public final class AbilityAssessment {
    /**
     * The only field the constructor does not null-check, so it is the one field that may hold
     * null.
     */
    public final Map<String, String> errorTendency;
    public final String learningSpeed;
    public final String masteryLevel;
    public final String recommendedLevel;
    public final List<String> strongPoints;
    public final String thinkingStyle;
    public final List<String> weakPoints;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbilityAssessment)) {
            return false;
        }
        AbilityAssessment abilityAssessment = (AbilityAssessment) other;
        // Short-circuits on the first field that differs. It compares the same seven fields that
        // hashCode mixes, which keeps equal objects hashing alike.
        return Checks.areEqual(this.masteryLevel, abilityAssessment.masteryLevel) && Checks.areEqual(this.recommendedLevel, abilityAssessment.recommendedLevel) && Checks.areEqual(this.errorTendency, abilityAssessment.errorTendency) && Checks.areEqual(this.weakPoints, abilityAssessment.weakPoints) && Checks.areEqual(this.strongPoints, abilityAssessment.strongPoints) && Checks.areEqual(this.learningSpeed, abilityAssessment.learningSpeed) && Checks.areEqual(this.thinkingStyle, abilityAssessment.thinkingStyle);
    }

    @Override
    public final int hashCode() {
        // Starts from masteryLevel.hashCode() * 31 and folds in recommendedLevel, then
        // errorTendency, then weakPoints, strongPoints and learningSpeed. Each HashSteps call
        // takes the running value and the multiplier 31. masteryLevel and thinkingStyle are
        // dereferenced directly, which relies on the constructor rejecting null for both.
        int hash = com.raltero.app.util.HashSteps.objectField(this.recommendedLevel, this.masteryLevel.hashCode() * 31, 31);
        int withErrors = com.raltero.app.util.HashSteps.mapField(this.errorTendency, hash, 31);
        return this.thinkingStyle.hashCode() + com.raltero.app.util.HashSteps.objectField(this.learningSpeed, com.raltero.app.util.HashSteps.listField(this.strongPoints, com.raltero.app.util.HashSteps.listField(this.weakPoints, withErrors, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AbilityAssessment(masteryLevel=");
        builder.append(this.masteryLevel);
        builder.append(", recommendedLevel=");
        builder.append(this.recommendedLevel);
        builder.append(", errorTendency=");
        builder.append(this.errorTendency);
        builder.append(", weakPoints=");
        builder.append(this.weakPoints);
        builder.append(", strongPoints=");
        builder.append(this.strongPoints);
        builder.append(", learningSpeed=");
        builder.append(this.learningSpeed);
        builder.append(", thinkingStyle=");
        // Hands the builder, the last value and the closing text to ToStringEnds.endWith to finish
        // the string.
        return com.raltero.app.util.ToStringEnds.endWith(builder, this.thinkingStyle, ")");
    }

    /**
     * Null-checks six parameters by name before any field is set, so a rejected call leaves no
     * half-built object. The map and lists are stored as passed, so later changes made by the
     * caller show through this object.
     */
    public AbilityAssessment(String masteryLevel, String recommendedLevel, Map<String, String> errorTendency, List<String> weakPoints, List<String> strongPoints, String learningSpeed, String thinkingStyle) {
        Checks.checkParameterNotNull(masteryLevel, "masteryLevel");
        Checks.checkParameterNotNull(recommendedLevel, "recommendedLevel");
        Checks.checkParameterNotNull(weakPoints, "weakPoints");
        Checks.checkParameterNotNull(strongPoints, "strongPoints");
        Checks.checkParameterNotNull(learningSpeed, "learningSpeed");
        Checks.checkParameterNotNull(thinkingStyle, "thinkingStyle");
        this.masteryLevel = masteryLevel;
        this.recommendedLevel = recommendedLevel;
        this.errorTendency = errorTendency;
        this.weakPoints = weakPoints;
        this.strongPoints = strongPoints;
        this.learningSpeed = learningSpeed;
        this.thinkingStyle = thinkingStyle;
    }
}
