/*
 * Immutable value holding four strings that describe one ability dimension. Equality, hashing and
 * the text form are all derived from those four fields, and each field is public and final, set
 * once by the constructor.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class AbilityDimension {
    public final String key;

    public final String displayName;

    public final String description;

    public final String icon;
    /**
     * Stores the arguments as given, with no NullChecks call, unlike the constructors of
     * AbilitySnapshot or KnowledgeRecommendation.
     */
    public AbilityDimension(String key, String displayName, String description, String icon) {
        this.key = key;
        this.displayName = displayName;
        this.description = description;
        this.icon = icon;
    }

    /**
     * Two instances are equal when key, displayName, description and icon all match under
     * NullChecks.areEqual; they are checked in that order and the first difference returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbilityDimension)) {
            return false;
        }
        AbilityDimension abilityDimension = (AbilityDimension) other;
        if (!NullChecks.areEqual(this.key, abilityDimension.key)) {
            return false;
        }
        if (!NullChecks.areEqual(this.displayName, abilityDimension.displayName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.description, abilityDimension.description)) {
            return false;
        }
        if (!NullChecks.areEqual(this.icon, abilityDimension.icon)) {
            return false;
        }
        return true;
    }

    /**
     * Seeds with key's hash times 31, then folds displayName and description through HashSteps
     * with multiplier 31; icon's hash is added last without a further multiply.
     */
    @Override
    public final int hashCode() {
        int mixString = HashSteps.objectField(this.description, HashSteps.objectField(this.displayName, this.key.hashCode() * 31, 31), 31);
        return this.icon.hashCode() + mixString;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AbilityDimension(key=");
        sb.append(this.key);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", icon=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.icon, ")");
    }
}
